package devices;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the device's microphone under Robolectric (registered in robolectric.properties).
 * Robolectric's MediaRecorder only keeps its state; this one also writes what the microphone heard,
 * silence, to the recorder's output file when it stops: an AMR-NB file (the app's only recording
 * format) of one empty frame per 20 ms recorded.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    static final byte[] AMR_HEADER = "#!AMR\n".getBytes(StandardCharsets.US_ASCII);
    /** Header of an AMR-NB NO_DATA frame (frame type 15), which has no payload. */
    static final byte NO_DATA = 0x7C;

    /** The recorder started last. */
    private static volatile Microphone last;

    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
        last = this;
    }

    /** The file the microphone records into now, or null. */
    public static String recording() {
        Microphone m = last;
        return m != null && m.getState() == STATE_RECORDING ? m.getOutputPath() : null;
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        byte[] frames = new byte[(int) ((System.currentTimeMillis() - startedAt) / 20)];
        java.util.Arrays.fill(frames, NO_DATA);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(AMR_HEADER);
            out.write(frames);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
