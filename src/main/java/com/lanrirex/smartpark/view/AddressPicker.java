/*
 * Builds a bottom dialog in code, with a title, one tab per level, a loading hint and a list, and
 * uses it to drive a three-level region choice. State lives in parallel per-level slots, the
 * fetched list and the chosen index (-1 for none), plus the current level, which both the tabs and
 * the shared adapter read. Selecting an item resets the deeper levels and asks the listener for
 * the next list. Incoming lists are drawn only when they match the level being chosen, and finish
 * gathers the names and closes the dialog.
 */
package com.lanrirex.smartpark.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ProvinceCityBean;
import com.lanrirex.smartpark.core.OnAddressPickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区 三级地址选择底部弹窗. 本身不请求数据, 由调用页面按监听回调去加载:
 * <ul>
 * <li>show() 后回调 onProvinceStart(), 页面把省列表交给 provinceSuccess;</li>
 * <li>选中省后回调 onCityStart(省下标, 省 id), 页面把该省的市列表交给 citySuccess;</li>
 * <li>选中市后回调 onDistrictStart(市下标, 市 id), 页面把区县列表交给 districtSuccess;</li>
 * <li>选中区县后回调 onStreetStart(区县下标, 区县 id), 接着 onEnsure(区县 id, 省名, 市名, 区县名, "") 并关闭.</li>
 * </ul>
 * 某一级返回空列表时, 以上一级为最终结果 (下级名称为空串, id 为上一级的 id).
 * 点击顶部已选的省 / 市可回到该级重新选择.
 */
public class AddressPicker {

    /**
     * Level numbers also serve as indices into tabs, levelData and selectIndex, so they must stay
     * 0 to LEVEL_COUNT-1 and in order.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;
    private static final int LEVEL_COUNT = 3;

    private final Context context;
    private final Dialog dialog;
    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final TextView tvEmpty;
    private final ItemAdapter adapter = new ItemAdapter();

    /**
     * Holds one list per level; the lists are created in the constructor and only ever cleared or
     * refilled, never replaced.
     */
    private final List<List<ProvinceCityBean>> levelData = new ArrayList<>();
    /**
     * Holds the chosen position for each level, with -1 meaning nothing is chosen yet; tab names
     * and the final result are looked up through it.
     */
    private final int[] selectIndex = new int[LEVEL_COUNT];
    /**
     * The level currently being chosen; tabs after it are hidden and the list shows its data.
     */
    private int level = LEVEL_PROVINCE;
    /**
     * 是否选择到街道. 目前没有街道列表的数据入口, 选完区县即结束, 街道名为空串
     */
    private boolean openStreet;
    private OnAddressPickerListener onAddressPickerListener;

    public AddressPicker(Context context) {
        this.context = context;
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levelData.add(new ArrayList<ProvinceCityBean>());
            selectIndex[i] = -1;
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
        title.setPadding(0, dp(12), 0, dp(12));
        layout.addView(title);

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setPadding(dp(8), 0, dp(8), 0);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(8), dp(10), dp(8), dp(10));
            tab.setSingleLine(true);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backToLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabLayout.addView(tab);
        }
        layout.addView(tabLayout);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray));
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tvEmpty = new TextView(context);
        tvEmpty.setText("加载中...");
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setTextColor(ContextCompat.getColor(context, R.color.tv_gray));
        tvEmpty.setPadding(0, dp(20), 0, dp(20));
        layout.addView(tvEmpty);

        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(position);
            }
        });
        // A fixed list height of 320 dp keeps the dialog the same size while lists of different
        // lengths load.
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOpenStreet(boolean openStreet) {
        this.openStreet = openStreet;
    }

    public void setOnAddressPickerListener(OnAddressPickerListener onAddressPickerListener) {
        this.onAddressPickerListener = onAddressPickerListener;
    }

    /**
     * 从省一级开始选择. 已收到的省列表保留, 之前选过的省市区清空
     */
    public void show() {
        // Only the levels below province are cleared, so a province list from an earlier show
        // appears at once instead of the loading hint.
        for (int i = 0; i < LEVEL_COUNT; i++) {
            selectIndex[i] = -1;
            if (i > LEVEL_PROVINCE) {
                levelData.get(i).clear();
            }
        }
        level = LEVEL_PROVINCE;
        refresh();
        // The listener is called after refresh and show, so a list it delivers straight away
        // passes the level check in setLevelData and is drawn.
        dialog.show();
        if (onAddressPickerListener != null) {
            onAddressPickerListener.onProvinceStart();
        }
    }

    public void provinceSuccess(List<ProvinceCityBean> list) {
        setLevelData(LEVEL_PROVINCE, list);
    }

    public void citySuccess(List<ProvinceCityBean> list) {
        setLevelData(LEVEL_CITY, list);
    }

    public void districtSuccess(List<ProvinceCityBean> list) {
        setLevelData(LEVEL_DISTRICT, list);
    }

    private void setLevelData(int dataLevel, List<ProvinceCityBean> list) {
        // Items are copied into the level's own list, so later changes to the caller's list do not
        // affect the picker; null counts as an empty list.
        List<ProvinceCityBean> data = levelData.get(dataLevel);
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // 只有当前正在选的这一级才刷新界面; 下级为空时以上一级作为结果
        if (dataLevel == level) {
            // A late empty reply after the dialog has closed does nothing. Example: choosing a
            // province calls onCityStart; if citySuccess then gets an empty list, finish(0)
            // reports the province's id with empty city and district names.
            if (data.isEmpty() && dataLevel > LEVEL_PROVINCE && dialog.isShowing()) {
                finish(dataLevel - 1);
            } else {
                refresh();
            }
        }
    }

    private void onItemSelected(int position) {
        List<ProvinceCityBean> data = levelData.get(level);
        if (position < 0 || position >= data.size()) {
            return;
        }
        selectIndex[level] = position;
        // Deeper selections and lists are cleared so names from an earlier choice cannot appear in
        // the tabs or the final result.
        for (int i = level + 1; i < LEVEL_COUNT; i++) {
            selectIndex[i] = -1;
            levelData.get(i).clear();
        }
        // The bean is read before level changes, because its id is what the next level's request
        // needs.
        ProvinceCityBean bean = data.get(position);
        if (level == LEVEL_DISTRICT) {
            finish(LEVEL_DISTRICT);
            return;
        }
        // level is advanced and the view refreshed before the callback, so the loading hint shows
        // and a list delivered during the callback matches the new level.
        level++;
        refresh();
        if (onAddressPickerListener == null) {
            return;
        }
        if (level == LEVEL_CITY) {
            onAddressPickerListener.onCityStart(position, bean.getId());
        } else {
            onAddressPickerListener.onDistrictStart(position, bean.getId());
        }
    }

    /**
     * 以 lastLevel 这一级的选择作为最终结果
     */
    private void finish(int lastLevel) {
        int lastIndex = selectIndex[lastLevel];
        int lastId = lastIndex < 0 ? 0 : levelData.get(lastLevel).get(lastIndex).getId();
        String provinceName = getSelectName(LEVEL_PROVINCE);
        String cityName = getSelectName(LEVEL_CITY);
        String districtName = getSelectName(LEVEL_DISTRICT);
        // The names are collected before dismissing; levels that were not chosen give an empty
        // string, e.g. the district when the district list came back empty.
        dialog.dismiss();
        if (onAddressPickerListener != null) {
            // onStreetStart gets the index and id of the last level chosen, which is the district
            // only when all three levels were chosen.
            onAddressPickerListener.onStreetStart(lastIndex, lastId);
            onAddressPickerListener.onEnsure(lastId, provinceName, cityName, districtName, "");
        }
    }

    private void backToLevel(int tabLevel) {
        // Only tabs before the current level can be revisited, and clicking the current tab does
        // nothing. Going back keeps the deeper lists and indices until a new item is picked.
        if (tabLevel >= level) {
            return;
        }
        level = tabLevel;
        refresh();
    }

    private String getSelectName(int nameLevel) {
        int index = selectIndex[nameLevel];
        List<ProvinceCityBean> data = levelData.get(nameLevel);
        // An empty string is returned for no choice, an index past the end of the list, or a null
        // name, so tab text and results never show null.
        if (index < 0 || index >= data.size() || data.get(index).getName() == null) {
            return "";
        }
        return data.get(index).getName();
    }

    private void refresh() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            if (i > level) {
                tab.setVisibility(View.GONE);
                continue;
            }
            tab.setVisibility(View.VISIBLE);
            if (i == level) {
                tab.setText("请选择");
                tab.setTextColor(ContextCompat.getColor(context, R.color.tv_red));
            } else {
                tab.setText(getSelectName(i));
                tab.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
            }
        }
        // The loading hint shows whenever the current level's list is empty, including before the
        // first reply arrives.
        tvEmpty.setVisibility(levelData.get(level).isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.75 gives 33 + 0.5 = 33.5, which the cast
        // makes 33.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the list and selection of whichever level is current, so after a level change refresh
     * only needs notifyDataSetChanged.
     */
    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levelData.get(level).size();
        }

        @Override
        public ProvinceCityBean getItem(int position) {
            return levelData.get(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A recycled row is reused when it is a TextView; only new rows get text size and
            // padding, and recycled rows keep theirs.
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setPadding(dp(16), dp(12), dp(16), dp(12));
            }
            textView.setText(getItem(position).getName());
            // Highlights the row chosen earlier at this level, for example after stepping back
            // with a tab.
            boolean selected = selectIndex[level] == position;
            textView.setTextColor(ContextCompat.getColor(context, selected ? R.color.tv_red : R.color.tv_black));
            return textView;
        }
    }
}
