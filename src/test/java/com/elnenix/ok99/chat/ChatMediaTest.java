package com.elnenix.ok99.chat;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.student.CameraActivity_;
import com.elnenix.ok99.ui.activity.student.VideoActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatMsgGroupActivity1_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;
import com.elnenix.ok99.ui.view.RecordVoiceButton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatMediaTest extends ChatTest {

    /**
     * In the team chat the student takes a photo and records a video through the camera screen, and holds
     * the talk button for a voice clip; each is uploaded and sent (image, video, voice), shown, and the video plays
     * when tapped. Without a recorder the camera
     * screen says so.
     */
    @Test
    public void sendPhotoAndVideoFromCamera() throws Exception {
        loginStudent("student1");
        Communication_List_ hub = start(Communication_List_.class, new Intent(RuntimeEnvironment.getApplication(), Communication_List_.class));
        click(hub, R.id.layout_chat_);
        ChatStuActivity_ chats = follow(hub, ChatStuActivity_.class);
        tapRow(chats, "2024春季班群");
        final ChatMsgGroupActivity1_ chat = follow(chats, ChatMsgGroupActivity1_.class);
        // Waiting for a message that already exists makes sure the chat has loaded before the file
        // count is taken.
        waitShown(chat, "欢迎加入春季班群");
        // The file count is taken now, so the photo can be shown to add exactly one file.
        int files = rows("files").size();

        click(chat, R.id.ll_camera);
        // This request intent is reused to start both camera screens and to deliver both results
        // to the chat.
        Intent request = nextStarted(chat);
        CameraActivity_ camera = start(CameraActivity_.class, request);
        click(camera, R.id.btn_take_photo);
        final CameraActivity_ shooting = camera;
        // Taking the photo does not finish at once, so the test waits until the camera screen is
        // finishing before it reads the result.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shooting.isFinishing();
            }
        });
        // Result code 1 means a photo; its path comes in the take_photo extra and must name a
        // non-empty file.
        assertEquals(1, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("take_photo")).length() > 0);
        shadowOf(chat).receiveResult(request, 1, shadowOf(camera).getResultIntent());
        String image = shownPath(chat, "[image] ");
        // The bubble shows the uploaded path, not the local file, so it contains /files/.
        assertTrue(image, image.contains("/files/"));
        assertEquals(2, one("immsgs", "Msg", image, "UserName", "student1").get("MsgType").getAsInt());
        assertEquals(files + 1, rows("files").size());

        // A fresh camera screen is started for the video with the same request.
        camera = start(CameraActivity_.class, request);
        click(camera, R.id.btn_record_video);
        assertEquals(chat.getString(R.string.chat_no_video_recorder), ShadowToast.getTextOfLatestToast());
        // Until an activity answers ACTION_VIDEO_CAPTURE, the camera screen only shows the
        // no-recorder toast; this ResolveInfo gives the intent a target.
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = "recorder";
        recorder.activityInfo.name = "recorder.Record";
        shadowOf(camera.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), recorder);
        click(camera, R.id.btn_record_video);
        Intent record = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        // The nanoTime suffix keeps the clip's name apart from earlier runs in the same cache
        // folder.
        File clip = new File(camera.getCacheDir(), "clip" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The recorder's answer carries the clip as a file Uri, and the camera screen passes its
        // absolute path on in the video extra with result code 2.
        shadowOf(camera).receiveResult(record, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals(2, shadowOf(camera).getResultCode());
        assertEquals(clip.getAbsolutePath(), shadowOf(camera).getResultIntent().getStringExtra("video"));
        shadowOf(chat).receiveResult(request, 2, shadowOf(camera).getResultIntent());
        String video = shownPath(chat, "[video] ");
        assertTrue(video, video.endsWith(".mp4"));
        assertEquals(3, one("immsgs", "Msg", video, "UserName", "student1").get("MsgType").getAsInt());

        click(chat, R.id.ib_voice);
        View talk = chat.findViewById(R.id.tv_chat_video);
        // Pressing the talk button starts a recording into the button's mFile.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The recorder of the test device writes nothing: the clip is put where the button records to.
        java.lang.reflect.Field recording = RecordVoiceButton.class.getDeclaredField("mFile");
        recording.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) recording.get(talk))) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        // Holding for 1100 ms before releasing is stored as Duration 1, as checked below.
        runFor(1100);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 5, 5, 0));
        String voice = shownPath(chat, "[voice] ");
        assertTrue(voice, voice.endsWith(".amr"));
        JsonObject sent = one("immsgs", "Msg", voice, "UserName", "student1");
        assertEquals(4, sent.get("MsgType").getAsInt());
        assertEquals("1", sent.get("Duration").getAsString());

        // Tapping the video bubble starts the player with the stored path in VIDEO_PATH, and the
        // started player's VideoView must use that same path.
        find(chat.getWindow().getDecorView(), "[video] ").performClick();
        Intent play = nextStarted(chat);
        assertEquals(video, play.getStringExtra("VIDEO_PATH"));
        VideoActivity_ player = start(VideoActivity_.class, play);
        assertEquals(video, shadowOf((android.widget.VideoView) player.findViewById(R.id.videoview_video)).getVideoURIString());
    }

    /** The media path of the message bubble shown with this kind ("[image] path"). */
    private static String shownPath(android.app.Activity chat, String kind) {
        String text = ((android.widget.TextView) waitShown(chat, kind)).getText().toString();
        // The path runs from just after the kind up to the next space. For example, "x [video]
        // /files/a.mp4 9s" gives "/files/a.mp4". A path with a space in it would be cut short.
        return text.substring(text.indexOf(kind) + kind.length()).split(" ")[0];
    }
}
