/*
 * Sends a local image and a type string as a multipart upload through the shared Retrofit service.
 * The file goes in part "image" under its own file name, and the type goes in form field "type".
 * The resulting Observable is returned for BasePersenter to run.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片: args[0] 本地图片路径, args[1] 图片类型 (如 "topic")
 */
public class UploadPicturePresenter extends BasePersenter {
    public UploadPicturePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Both arguments must be Strings. Fewer than two arguments throws, and the file's
        // existence is not checked here.
        File file = new File((String) args[0]);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("image", file.getName(), imageBody));
        parts.add(MultipartBody.Part.createFormData("type", (String) args[1]));
        return NetWorkHttp.instance().create(Apiservice.class).uploadPicture(parts);
    }
}
