/*
 * Opens the web chat screen from the tools fragment, reordering an existing instance to the front
 * without animation. The fragment needs an attached activity for both the intent's context and the
 * launch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Fragment_Tools;
import com.dorraro.downloader.video.image.saver.activity.WhatsAppWeb;

public final class ToolsOpenWebListener implements View.OnClickListener {
    public final Fragment_Tools tools;
    public ToolsOpenWebListener(Fragment_Tools tools) {
        this.tools = tools;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tools.getActivity(), WhatsAppWeb.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        tools.startActivity(intent);
    }
}
