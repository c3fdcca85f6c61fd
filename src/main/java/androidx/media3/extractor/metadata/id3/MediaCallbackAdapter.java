/*
 * Bundles unrelated single-method callbacks into one class: media extractor factories, an ID3
 * frame filter, Material shape and text-field hooks, Firebase task continuations and listeners,
 * and a gRPC success handler. The only state is the final kind set at construction. Methods whose
 * interface is served by several kinds switch on it, and the rest ignore it and forward straight
 * to a static helper or library call. Each method casts its Object argument to the type its branch
 * expects, so a mismatched argument fails with ClassCastException.
 */
package androidx.media3.extractor.metadata.id3;

import android.content.Context;
import android.text.Editable;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.test.internal.platform.ServiceLoaderWrapper;
import androidx.test.platform.io.FileTestStorage;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import io.grpc.ClientCall;

public final class MediaCallbackAdapter implements Id3Decoder.FramePredicate, ExtractorsFactory, ServiceLoaderWrapper.Factory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, ImmutableSortedMap.Builder.KeyTranslator, Continuation, Listener, OnSuccessListener, SuccessContinuation {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;

    /**
     * Any int is accepted; a kind that matches no case in a switching method takes that method's
     * default branch, so every method still returns something.
     */
    public MediaCallbackAdapter(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind and hands the corner size to MaskableFrameLayout.a.
     */
    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    /**
     * Ignores kind; the argument must be a ConfigContainer, and the returned task comes from
     * FirebaseRemoteConfig.c.
     */
    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.c((ConfigContainer) obj);
    }

    /**
     * Kind 17 converts a CrashlyticsReport and kind 27 serializes a MessagingClientEventExtension;
     * every other kind, for example 0 or 19, treats the input as a PerfMetric and returns its
     * bytes.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 17:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 27:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    /**
     * Kinds 19, 20, 22, 24 and 25 each route the finished task to their own helper; any other
     * kind, including 21 or 23, falls to FcmBroadcastProcessor.c.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 19:
                return FirebaseAppCheckTokenProvider.c(task);
            case 20:
                return FirestoreClient.h(task);
            case 22:
                return Transaction.b(task);
            case 24:
                return Util.e(task);
            case 25:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    /**
     * Ignores kind and half-closes the gRPC call passed in, so the argument must be a ClientCall.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((ClientCall) obj).halfClose();
    }

    @Override
    public final void onValue(Object obj) {
        FirestoreClient.m((String) obj);
    }

    @Override
    public final Object translate(Object obj) {
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    /**
     * Returns a new FileTestStorage on each call, so each caller gets its own instance.
     */
    @Override
    public final Object create() {
        return new FileTestStorage();
    }

    /**
     * The argument must be a Context; kinds 13 to 15 pick three of the registrar's helpers and
     * every other kind uses FirebaseCommonRegistrar.a.
     */
    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        switch (this.kind) {
            case 13:
                return FirebaseCommonRegistrar.c(context);
            case 14:
                return FirebaseCommonRegistrar.b(context);
            case 15:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    /**
     * Each branch builds a fresh one-element array on every call, so no extractor is shared
     * between calls; kinds 2 to 8 choose the format and any other kind, such as 0, yields a
     * WavExtractor.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 2:
                return new Extractor[]{new Mp4Extractor(16, SubtitleParser.Factory.a)};
            case 3:
                return new Extractor[]{new OggExtractor()};
            case 4:
                return new Extractor[]{new Ac3Extractor()};
            case 5:
                return new Extractor[]{new Ac4Extractor()};
            case 6:
                return new Extractor[]{new AdtsExtractor()};
            case 7:
                return new Extractor[]{new PsExtractor()};
            case 8:
                return new Extractor[]{new TsExtractor(1, 1, SubtitleParser.Factory.a, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0, ImmutableList.of()))};
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    /**
     * Kind 0 rejects every frame. Other kinds test the four identifier bytes: with majorVersion 3,
     * bytes 67, 79, 77, 77 pass but 67, 79, 77, 0 fail; with majorVersion 2 the fourth byte is not
     * checked, so 67, 79, 77, 0 passes.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.kind) {
            case 0:
                return false;
            default:
                // Accepts COMM and MLLT frames (COM / MLL in ID3v2.2).
                if ((id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))) {
                    return true;
                }
                return false;
        }
    }
}
