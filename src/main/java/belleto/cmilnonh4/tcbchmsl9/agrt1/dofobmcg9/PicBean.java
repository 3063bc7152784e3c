/*
 * Holds one picture: its file path, an album flag, a lazily loaded Bitmap and two RectF boxes.
 * getBitmap loads from the path on first use and caches the result, setBitmap replaces the cache
 * directly, and the two RectF setters copy coordinates into objects this bean owns. resetRectF
 * clears both boxes together. markState, called throughout, returns a fixed string and changes no
 * state.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class PicBean implements Serializable {
    private String filePath;
    private Bitmap bitmap;
    private boolean isAlbum;
    private RectF frameRectF;
    private RectF originalRectF;

    public Bitmap getBitmap() {
        // The load runs only while no bitmap is cached; after a successful load or a setBitmap
        // call, later changes to filePath do not refresh it.
        if (bitmap == null) {
            markState(false);
            // An empty path or a missing file skips the load, leaving bitmap null, and the next
            // call tries again.
            if (!StringUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
                bitmap = ImageUtils.getBitmap(filePath);
            }
        }
        markState(true);
        return bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public RectF getFrameRectF() {
        return frameRectF;
    }

    public RectF getOriginalRectF() {
        return originalRectF;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    /**
     * Both boxes become null, so getFrameRectF and getOriginalRectF return null until their
     * setters run again.
     */
    public void resetRectF() {
        originalRectF = null;
        markState(false);
        frameRectF = null;
    }

    public void setAlbum(boolean album) {
        isAlbum = album;
        markState(true);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFrameRectF(RectF frameRectF) {
        // A null argument leaves the current box unchanged; use resetRectF to clear it.
        if (frameRectF == null) {
            return;
        }
        markState(false);
        // The RectF is created once and reused, so the caller's object is never stored and later
        // edits to it do not leak into this bean.
        if (this.frameRectF == null) {
            this.frameRectF = new RectF();
        }
        // Copying all four edges, e.g. left 10, top 20, right 110, bottom 220, gives an equal but
        // separate RectF.
        this.frameRectF.left = frameRectF.left;
        this.frameRectF.top = frameRectF.top;
        this.frameRectF.right = frameRectF.right;
        this.frameRectF.bottom = frameRectF.bottom;
        markState(true);
    }

    public void setOriginalRectF(RectF originalRectF) {
        if (originalRectF == null) {
            return;
        }
        // Same copy-in rule as setFrameRectF: null is ignored and the stored RectF is owned by
        // this bean.
        if (this.originalRectF == null) {
            this.originalRectF = new RectF();
        }
        markState(true);
        this.originalRectF.left = originalRectF.left;
        this.originalRectF.top = originalRectF.top;
        this.originalRectF.right = originalRectF.right;
        this.originalRectF.bottom = originalRectF.bottom;
        markState(false);
    }

    @Override
    public String toString() {
        // Only filePath and isAlbum are printed; the bitmap and both boxes are left out.
        return "PicBean{" +
                "filePath='" + filePath + '\'' +
                ", isAlbum=" + isAlbum +
                '}';
    }

    public PicBean(String filePath, boolean isAlbum) {
        markState(true);
        this.filePath = filePath;
        this.isAlbum = isAlbum;
    }

    /**
     * Leaves filePath null, so getBitmap returns null until a path or bitmap is set.
     */
    public PicBean() {
    }

    public static String markState(boolean flag) {
        return "fpqb";
    }
}
