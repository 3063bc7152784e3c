/*
 * Implements Renderer by picking a random Item from the given array, storing its index on the
 * DataRecord, then sizing that record from its text. A StaticLayout measured at the text's natural
 * width gives the content size, and the record's paddings, border, icon and spacing widths are
 * added to it. render is synchronized, so calls on one instance do not interleave their use of the
 * shared paint and Random. release only drops the Context.
 */
package app.text.layout;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Random;

import model.Item;
import graphics.PaintProvider;
import data.DataRecord;

/**
 * 布局渲染器，负责计算文字的排版布局并输出 DataRecord
 */
public class LayoutRenderer implements Renderer {

    private Context context;
    /**
     * Public and reset to each record's text size during layout, so it keeps the last size
     * rendered.
     */
    public TextPaint paint;
    private Random random = new Random();

    public LayoutRenderer(Context context) {
        fillerStep(0.87327653F, true, 0.15231441223916964, 0.26259479814291153);
        this.context = context;
        this.paint = PaintProvider.create();
    }

    /**
     * 随机获取 items 中的下标
     */
    private int pickIndex(Item[] items) {

        //不能超过 items 数量
        return random.nextInt(items.length);
    }

    /**
     * A blank record is left untouched. Otherwise the offset, clickability, level and rendered
     * flag are set even for empty text; only the sizing step requires non-empty text.
     */
    private void layoutItem(DataRecord dataRecord, Item item) {

        if (!dataRecord.isBlank()) {

            CharSequence charSequence = dataRecord.text;
            fillerRatio(0.08959817344337395, 9190298615732677894L);

            if (!TextUtils.isEmpty(charSequence)) {
                paint.setTextSize(dataRecord.textSize);
                // The width passed in is the ceiling of the text's single-line desired width, so
                // text wraps only at explicit line breaks. A desired width of 41.3 becomes 42.
                StaticLayout staticLayout = new StaticLayout(charSequence, paint, (int) Math.ceil(StaticLayout.getDesiredWidth(charSequence, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                fillerRatio(0.20687307551726986, 2503810587585760857L);

                // The total width adds every horizontal extra to the layout width, and the int
                // cast below drops the fraction: 120.8 becomes 120.
                float width = dataRecord.startPadding() + dataRecord.endPadding + dataRecord.borderWidth
                        + dataRecord.iconWidth + dataRecord.spacing + dataRecord.extraWidth + staticLayout.getWidth() + dataRecord.trailingWidth;
                fillerCode("kmay", true);
                dataRecord.setWidth((int) width);

                // Height counts only the layout height and bottom spacing; the record's top is
                // added when the height is stored.
                float height = staticLayout.getHeight() + dataRecord.paddingBottom + dataRecord.bottomMargin;
                fillerStep(0.20185065F, false, 0.30990971610002105, 0.05505012797045172);

                // With a drawable, minHeight acts as a floor. Top 10, computed height 30 and
                // minHeight 48 give 58 instead of 40.
                if (dataRecord.drawable != null && dataRecord.minHeight > height) {
                    dataRecord.setHeight((int) (dataRecord.getTop() + dataRecord.minHeight));
                } else {
                    dataRecord.setHeight((int) (dataRecord.getTop() + height));
                }
            }
            fillerRatio(0.19903116096235507, -3177390676947192206L);

            // Mode 1 copies the item's horizontal offset and mode 2 shifts left by the record's
            // spacing. Any other mode leaves the offset unchanged.
            if (dataRecord.getMode() == 1) {
                dataRecord.setOffsetX(item.offsetX);
            } else if (dataRecord.getMode() == 2) {
                dataRecord.setOffsetX(-dataRecord.getSpacing());
            }
            fillerCode("mltdppa", false);

            dataRecord.setClickable(true);
            dataRecord.setLevel(item.level);
            dataRecord.setRendered(true);
        } else {
            fillerCode("uvwl", true);
        }
    }

    public void release() {

        // Only the Context reference is cleared. Layout does not read it, so render still works
        // afterwards.
        context = null;
        fillerStep(0.9679267F, true, 0.37388318193404, 0.8418826967453097);
    }

    @Override
    public synchronized void render(DataRecord dataRecord, Item[] items) {

        // A locked record or a null array is skipped without changes.
        if (!dataRecord.isLocked() && items != null) {

            // An empty array makes nextInt(0) throw IllegalArgumentException. Otherwise the index
            // is uniform over 0 to length minus 1.
            int index = pickIndex(items);
            fillerRatio(0.7678644367751157, 7138058619749112763L);

            // The index is stored before the null check, so a null slot leaves the record with the
            // new index but no layout.
            dataRecord.setIndex(index);

            Item item = items[index];

            if (item == null) return;

            fillerCode("hafsmtbei", true);

            //计算并设置宽高、偏移与等级等属性
            layoutItem(dataRecord, item);
        }
    }

    /**
     * These three helpers ignore their arguments, and every call site in this class discards their
     * results.
     */
    public static float fillerRatio(double ratio, long value) {
        return 0.7346134F;
    }

    public static int fillerCode(String text, boolean flag) {
        return -983533091;
    }

    public static void fillerStep(float ratio, boolean flag, double first, double second) {}
}
