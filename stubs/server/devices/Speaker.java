package devices;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Stand-in for the device's audio output under Robolectric (registered in robolectric.properties).
 * Robolectric's MediaPlayer plays only sources a test described beforehand; this one reads the source
 * itself, a file or an http URL (the stand-in's static hosts), and plays it for as long as its AMR-NB
 * frames last (20 ms each). A source it can't read or that is no AMR file fails as playback starts
 * (onError MEDIA_ERROR_UNKNOWN / MEDIA_ERROR_IO), as a real player reports it.
 */
@Implements(MediaPlayer.class)
public class Speaker extends ShadowMediaPlayer {

    /** The player whose source was set last. */
    private static volatile Speaker last;

    private String source;

    /** Payload bytes of an AMR-NB frame by frame type. */
    private static final int[] FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        int duration;
        try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : Files.newInputStream(Paths.get(path))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            duration = duration(bytes.toByteArray());
        } catch (IOException e) {
            duration = -1;
        }
        // the info's duration is where playback completes; never less than one frame, or a looping
        // player would start over at once, forever
        MediaInfo info = new MediaInfo(Math.max(duration, 20), 0);
        if (duration < 0) {
            info.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
        addMediaInfo(DataSource.toDataSource(path), info);
        super.setDataSource(path);
        source = path;
        last = this;
    }

    /**
     * When a looping player starts over, ShadowMediaPlayer schedules its next event twice (from the restart
     * and again once the event ran), so the restarts would double each time round; the one left over goes.
     */
    @Override
    public void doStart() {
        getHandler().removeMessages(1, getMediaInfo().events.get(getMediaInfo().duration));
        super.doStart();
    }

    /** What the speaker is playing now (the source of the last player while it plays), or null. */
    public static String playing() {
        Speaker s = last;
        return s != null && s.getState() == State.STARTED ? s.source : null;
    }

    /** Milliseconds of AMR-NB audio, or -1 for anything else. */
    static int duration(byte[] amr) {
        if (amr.length < Microphone.AMR_HEADER.length || !Arrays.equals(Arrays.copyOf(amr, Microphone.AMR_HEADER.length), Microphone.AMR_HEADER)) {
            return -1;
        }
        int frames = 0;
        for (int i = Microphone.AMR_HEADER.length; i < amr.length; i += 1 + FRAME_BYTES[(amr[i] >> 3) & 0x0F]) {
            frames++;
        }
        return frames * 20;
    }
}
