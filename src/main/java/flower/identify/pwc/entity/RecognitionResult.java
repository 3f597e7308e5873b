package flower.identify.pwc.entity;

import i.x.d.j_2;

import java.util.ArrayList;

public final class RecognitionResult {
    /**
     * Starts as an empty list. getResult hands out this same list, so changes made through it
     * affect this object.
     */
    private ArrayList<RecognitionResultItem> result = new ArrayList<>();

    public final ArrayList<RecognitionResultItem> getResult() {
        return this.result;
    }

    public final void setResult(ArrayList<RecognitionResultItem> result) {
        j_2.e(result, "<set-?>");
        this.result = result;
    }
}
