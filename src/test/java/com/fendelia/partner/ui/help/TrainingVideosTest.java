/*
 * Robolectric test of TrainingVideosActivity against a StubServer class rule: after sign-in it
 * waits for both listed videos, taps the play image of the second, and checks the started intent
 * names VideoPlayerActivity with the video's id. It then builds the player from that same intent
 * to check the URL the video view was given.
 */
package com.fendelia.partner.ui.help;

import static com.fendelia.partner.testing.SignedInDriver.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendelia.partner.R;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.ui.videoplayer.VideoPlayerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainingVideosTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Test
    public void videoListOpensThePlayerWithItsId() throws Exception {
        SignedInDriver.signIn();
        TrainingVideosActivity screen = Robolectric.buildActivity(TrainingVideosActivity.class).setup().get();
        // The list is built asynchronously; the wait ends only when exactly two rows exist.
        await(() -> screen.trainingVideosView.getChildCount() == 2);
        assertEquals("Proof of delivery",
                ((TextView) screen.trainingVideosView.getChildAt(1).findViewById(R.id.videoTitle)).getText().toString());

        // Tapping the play image of row 1 is expected to start the player with videoId
        // "proof_of_delivery".
        screen.trainingVideosView.getChildAt(1).findViewById(R.id.videoPlayImage).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("proof_of_delivery", open.getStringExtra("videoId"));

        // The player is built from the captured intent, since Robolectric does not start it, and
        // its video URL is formed from that id.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        assertEquals("https://resources.example/training_videos/proof_of_delivery.mp4",
                shadowOf(player.videoView).getVideoURIString());
    }
}
