/*
 * Encodes each cue batch passed to accept into bytes and writes them through the wrapped output as
 * one sample, timed from the cue start, the construction time and an offset read from the output.
 * The bytes are staged in the output's shared buffer before the sample metadata call.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;

import com.google.common.collect.ImmutableList;

public final class SubtitleCueWriter implements Consumer {
    public final int flags;
    public final SubtitleTranscodingTrackOutput output;
    public final long timeUs;

    public SubtitleCueWriter(SubtitleTranscodingTrackOutput subtitleTranscodingTrackOutput, long timeUs, int flags) {
        this.output = subtitleTranscodingTrackOutput;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
        SubtitleTranscodingTrackOutput subtitleTranscodingTrackOutput = this.output;
        Assertions.g(subtitleTranscodingTrackOutput.i);
        ImmutableList immutableList = cuesWithTiming.a;
        byte[] encoded = CueEncoder.a(immutableList, cuesWithTiming.c);
        ParsableByteArray parsableByteArray = subtitleTranscodingTrackOutput.d;
        parsableByteArray.E(encoded.length, encoded);
        subtitleTranscodingTrackOutput.a.e(encoded.length, parsableByteArray);
        long startTimeUs = cuesWithTiming.b;
        long sampleTimeUs = this.timeUs;
        // An unset start is only allowed when the offset is Long.MAX_VALUE; the sample then keeps
        // the construction time unchanged.
        if (startTimeUs == -9223372036854775807L) {
            Assertions.e(subtitleTranscodingTrackOutput.i.s == Long.MAX_VALUE);
        } else {
            // Example: timeUs 1000000 and start 200000 with the Long.MAX_VALUE offset give
            // 1200000; with an offset of 50000 instead the result is 250000 and timeUs is ignored.
            long offsetUs = subtitleTranscodingTrackOutput.i.s;
            // Long.MAX_VALUE marks cue times as relative to the sample time.
            if (offsetUs == Long.MAX_VALUE) {
                sampleTimeUs += startTimeUs;
            } else {
                sampleTimeUs = startTimeUs + offsetUs;
            }
        }
        // The size is the full encoded length at offset 0, matching the bytes just written.
        subtitleTranscodingTrackOutput.a.f(sampleTimeUs, this.flags, encoded.length, 0, null);
    }
}
