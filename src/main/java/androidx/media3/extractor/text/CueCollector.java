package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

public final class CueCollector implements Consumer {
    // Selects which of the merged consumers this instance performs.
    public final int kind;
    public final Object target;

    public CueCollector(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                SubtitleExtractor subtitleExtractor = (SubtitleExtractor) this.target;
                long startTimeUs = cuesWithTiming.b;
                ImmutableList cues = cuesWithTiming.a;
                long durationUs = cuesWithTiming.c;
                SubtitleExtractor.Sample sample = new SubtitleExtractor.Sample(CueEncoder.a(cues, durationUs), startTimeUs);
                subtitleExtractor.d.add(sample);
                long minTimeUs = subtitleExtractor.k;
                // The sample was added above in every case, but subtitleExtractor.c runs only when
                // minTimeUs is the -9223372036854775807 sentinel or the end is at or after
                // minTimeUs.
                long endTimeUs = (startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L)
                        ? -9223372036854775807L : startTimeUs + durationUs;
                if (minTimeUs == -9223372036854775807L || endTimeUs >= minTimeUs) {
                    subtitleExtractor.c(sample);
                    return;
                }
                return;
            // Other kinds collect into an ImmutableList.Builder, which rejects null elements.
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
    }
}
