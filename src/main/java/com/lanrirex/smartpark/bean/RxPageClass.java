package com.lanrirex.smartpark.bean;

/**
 * RxBus event from the category lists: the picked positions on the three levels (-1 for none)
 * and the category id.
 */
public class RxPageClass {
    private int onePos;
    private int twoPos;
    private int threePos;
    private int ids;
    private String image;

    public RxPageClass(int onePos, int twoPos, int threePos, int ids, String image) {
        this.onePos = onePos;
        this.twoPos = twoPos;
        this.threePos = threePos;
        this.ids = ids;
        this.image = image;
    }

    public int getOnePos() {
        return onePos;
    }

    public int getTwoPos() {
        return twoPos;
    }

    public int getThreePos() {
        return threePos;
    }

    public int getIds() {
        return ids;
    }
}
