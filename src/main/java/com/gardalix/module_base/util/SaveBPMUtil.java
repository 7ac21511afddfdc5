/*
 * Saves two separate tempo slots, One and Two, through SPUtil. Each slot holds a left number, a
 * right number, a BPM and an index under its own keys; the get methods return them in that order
 * and the remove methods delete them.
 */
package com.gardalix.module_base.util;

public class SaveBPMUtil {

    /**
     * Equals the key literal written by saveToOne, so it can address that stored value directly.
     */
    public static final String LeftNumOne = "leftNumOne";

    public static void saveToOne(int leftNum, int rightNum, int bpm, int index) {
        SPUtil.getInstance().putInt("leftNumOne", leftNum);
        SPUtil.getInstance().putInt("rightNumOne", rightNum);
        SPUtil.getInstance().putInt("bpmOne", bpm);
        // Stored one higher than given: index 0 is saved as 1, so readers must subtract one.
        SPUtil.getInstance().putInt("bpmOneIndex", index + 1);
    }

    /**
     * Same layout as saveToOne under the Two keys, with the index likewise stored plus one.
     */
    public static void saveToTwo(int leftNum, int rightNum, int bpm, int index) {
        SPUtil.getInstance().putInt("leftNumTwo", leftNum);
        SPUtil.getInstance().putInt("rightNumTwo", rightNum);
        SPUtil.getInstance().putInt("bpmTwo", bpm);
        SPUtil.getInstance().putInt("bpmTwoIndex", index + 1);
    }

    /**
     * Returns {left, right, bpm, index + 1}; a slot never saved, or removed, gives {-1, -1, -1,
     * -1}.
     */
    public static int[] getToOne() {
        int[] num = new int[4];
        num[0] = SPUtil.getInstance().getInt("leftNumOne", -1);
        num[1] = SPUtil.getInstance().getInt("rightNumOne", -1);
        num[2] = SPUtil.getInstance().getInt("bpmOne", -1);
        num[3] = SPUtil.getInstance().getInt("bpmOneIndex", -1);
        return num;
    }

    public static int[] getToTwo() {
        int[] num = new int[4];
        num[0] = SPUtil.getInstance().getInt("leftNumTwo", -1);
        num[1] = SPUtil.getInstance().getInt("rightNumTwo", -1);
        num[2] = SPUtil.getInstance().getInt("bpmTwo", -1);
        num[3] = SPUtil.getInstance().getInt("bpmTwoIndex", -1);
        return num;
    }

    /**
     * Afterwards getToOne falls back to -1 for all four values; slot Two is untouched.
     */
    public static void removeToOne() {
        SPUtil.getInstance().remove("leftNumOne");
        SPUtil.getInstance().remove("rightNumOne");
        SPUtil.getInstance().remove("bpmOne");
        SPUtil.getInstance().remove("bpmOneIndex");
    }

    public static void removeToTwo() {
        SPUtil.getInstance().remove("leftNumTwo");
        SPUtil.getInstance().remove("rightNumTwo");
        SPUtil.getInstance().remove("bpmTwo");
        SPUtil.getInstance().remove("bpmTwoIndex");
    }
}
