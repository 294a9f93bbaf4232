/*
 * Opens the add-text home screen from the tools fragment, bringing an existing instance forward
 * without animation. The fragment must be attached to its activity, which provides the context and
 * performs the start.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Fragment_Tools;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Home;

public final class ToolsOpenHomeListener implements View.OnClickListener {
    public final Fragment_Tools tools;
    public ToolsOpenHomeListener(Fragment_Tools tools) {
        this.tools = tools;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tools.getActivity(), Activity_Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        tools.startActivity(intent);
    }
}
