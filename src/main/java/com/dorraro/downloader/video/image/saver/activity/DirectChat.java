/*
 * Builds a WhatsApp click-to-chat link from the typed phone number and message and opens it with
 * ACTION_VIEW, or hands the number to the system contacts editor. send and SaveContact both start
 * with hasNumber, which rejects a blank or whitespace-only number with a toast, so neither intent
 * is started without a number. The clear, save and back buttons are wired to listener classes that
 * receive this activity.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClearChatListener;
import app.listeners.DirectChatBackListener;
import app.listeners.SaveContactListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Sends a message to a phone number through WhatsApp without saving the number first. */
public class DirectChat extends AppCompatActivity {
    public EditText mPhoneNumber;
    public EditText et_textsend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        mPhoneNumber = findViewById(R.id.phone_number);
        et_textsend = findViewById(R.id.et_textsend);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        findViewById(R.id.btn_clear).setOnClickListener(new ClearChatListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SaveContactListener(this));
        findViewById(R.id.back).setOnClickListener(new DirectChatBackListener(this));
    }

    private boolean hasNumber() {
        if (mPhoneNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter a phone number", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void send() {
        if (!hasNumber()) return;
        // Both values go through Uri.encode so that a leading '+', spaces or '&' stay inside their
        // own query parameter; for example "+1 555" becomes "%2B1%20555". The number is trimmed
        // first, the message is sent exactly as typed.
        String url = "https://api.whatsapp.com/send?phone=" + Uri.encode(mPhoneNumber.getText().toString().trim())
                + "&text=" + Uri.encode(et_textsend.getText().toString());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void SaveContact() {
        if (!hasNumber()) return;
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        // Insert.ACTION with the RawContacts content type opens the contacts app's new-contact
        // form with the phone field filled in; the user finishes and saves the contact there.
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mPhoneNumber.getText().toString().trim());
        startActivity(intent);
    }
}
