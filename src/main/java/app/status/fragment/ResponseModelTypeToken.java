/*
 * A Gson TypeToken subclass whose type argument lets Gson deserialize JSON into a ResponseModel.
 */
package app.status.fragment;

import com.google.gson.reflect.TypeToken;
import com.dorraro.downloader.video.image.saver.model.ResponseModel;

public class ResponseModelTypeToken extends TypeToken<ResponseModel> {
    public ResponseModelTypeToken(StoriesFragment.ResponseCallback responseCallback) {
    }
}
