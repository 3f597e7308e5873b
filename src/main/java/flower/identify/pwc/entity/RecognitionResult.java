/*
 * Wraps a list of recognition matches. The list starts empty, setResult refuses null, and
 * getResult hands out the live list rather than a copy.
 */
package flower.identify.pwc.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RecognitionResult {
    private ArrayList<RecognitionResultItem> result = new ArrayList<>();

    public final ArrayList<RecognitionResultItem> getResult() {
        return this.result;
    }

    public final void setResult(ArrayList<RecognitionResultItem> result) {
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        this.result = result;
    }
}
