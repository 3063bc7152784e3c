package callbacks;

import java.util.ArrayList;

/**
 * Result of a download / save: the saved files, or a cancel (failure or no permission).
 */
public interface DownloadCallback<T> {
    void onSuccess(ArrayList<T> files);

    void onCancel();
}
