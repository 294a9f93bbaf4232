/*
 * Covers the tools fragment's three buttons, the direct-chat screen, the web screen and the image
 * pager. Each test builds its activity with Robolectric, taps views and reads the next started
 * intent. Files for the pager come from StatusFolders, which setUp resets before every test. next
 * assumes an explicit intent, so it is used only where a component is set.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import testutil.StatusFolders;

/** The tools page, direct chat, WhatsApp Web and the image pager. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void setUp() {
        StatusFolders.reset();
    }

    /**
     * Takes the next recorded intent's component class name; it would throw on an implicit intent,
     * which has no component.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toolsOpenDirectChatAddTextAndWhatsAppWeb() {
        // Fragment_Tools is hosted in a plain AppCompatActivity. commitNow attaches it at once, so
        // its buttons can be found on the host without idling.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment_Tools()).commitNow();
        host.findViewById(R.id.direct_chat).performClick();
        assertEquals(DirectChat.class.getName(), next(host));
        host.findViewById(R.id.add_text).performClick();
        assertEquals(Activity_Home.class.getName(), next(host));
        host.findViewById(R.id.whatsapp_web).performClick();
        assertEquals(WhatsAppWeb.class.getName(), next(host));
    }

    @Test
    public void directChatSendsSavesClearsAndRefusesAnEmptyNumber() {
        DirectChat chat = Robolectric.buildActivity(DirectChat.class).setup().get();
        // With no number entered, send only toasts and starts nothing; the later intent read
        // therefore sees the real send.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
        chat.mPhoneNumber.setText("+91 1234567890");
        chat.et_textsend.setText("hi there");
        chat.findViewById(R.id.btn_send).performClick();
        Intent send = shadowOf(chat).getNextStartedActivity();
        // Number and text are URL-encoded into the query, with the plus sign as %2B and spaces as
        // %20.
        assertEquals("https://api.whatsapp.com/send?phone=%2B91%201234567890&text=hi%20there", send.getDataString());
        chat.findViewById(R.id.btn_save).performClick();
        Intent save = shadowOf(chat).getNextStartedActivity();
        // Save uses the contacts insert action and passes the number exactly as typed, not
        // encoded.
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
        assertEquals("+91 1234567890", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        chat.findViewById(R.id.btn_clear).performClick();
        // Clear empties the number field; back then finishes the screen.
        assertEquals("", chat.mPhoneNumber.getText().toString());
        chat.findViewById(R.id.back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void whatsAppWebLoadsAndGoesBack() {
        WhatsAppWeb web = Robolectric.buildActivity(WhatsAppWeb.class).setup().get();
        // The web view must have loaded WhatsAppWeb.URL during setup.
        assertEquals(WhatsAppWeb.URL, shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void imagePagerSharesAndOpensVideoAndAudio() {
        File image = StatusFolders.write(StatusFolders.SAVED, "a1.jpg");
        File video = StatusFolders.write(StatusFolders.SAVED, "b2.mp4");
        File audio = StatusFolders.write(StatusFolders.SAVED, "c3.mp3");
        ArrayList<String> files = new ArrayList<>(Arrays.asList(image.getPath(), video.getPath(), audio.getPath()));
        // The pager reads the file paths from the "list" extra and the starting page from
        // "position".
        Intent intent = new Intent().putStringArrayListExtra("list", files).putExtra("position", 0);
        Activity_View_Image pager = Robolectric.buildActivity(Activity_View_Image.class, intent).setup().get();
        pager.findViewById(R.id.share).performClick();
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // pos follows the current page, so it reads 1 after the switch.
        pager.viewPager.setCurrentItem(1);
        assertEquals(1, pager.pos);
        // Child views are indexed in attach order. The video page is taken as child 1 and, after
        // moving to page 2, the audio page as the last child.
        View videoPage = pager.viewPager.getChildAt(1);
        videoPage.performClick();
        assertEquals(Video_View.class.getName(), next(pager));
        pager.viewPager.setCurrentItem(2);
        View audioPage = pager.viewPager.getChildAt(pager.viewPager.getChildCount() - 1);
        audioPage.performClick();
        assertEquals("audio/*", shadowOf(pager).getNextStartedActivity().getType());
        pager.findViewById(R.id.back).performClick();
        assertTrue(pager.isFinishing());
    }
}
