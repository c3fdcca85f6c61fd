/*
 * Acts as a Guava Function whose behavior depends on kind: kind 0 returns its input unchanged
 * after casting it to Track, and any other kind escapes the String input with the Escaper stored
 * in target, which kind 0 never reads.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;

public final class TrackOrEscapeFunction implements Function {
    // Selects which of the merged functions this instance performs.
    public final int kind;
    public final Object target;

    public TrackOrEscapeFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Track track = (Track) obj;
                return track;
            default:
                return ((Escaper) this.target).escape((String) obj);
        }
    }
}
