/*
 * Draws a dimmed overlay across the whole view with a rounded-rectangle hole where the card should
 * be placed. onSizeChanged sizes and centres the hole in the 620:400 card ratio, and onDraw
 * rebuilds the path from it, erases the hole and strokes a white border. onDraw also loads a hint
 * for the current mask type, which is a locator icon placed relative to the hole and a line of
 * text centred below it. setMaskType stores the type and requests a redraw, so hints follow the
 * latest type.
 */
package app.identify.capture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.cardscan.app.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 蒙版绘制View.
 * <br/> 使用混合模式实现特定区域透明功能
 */
public class CardMaskView extends View {
  public static final int MASK_NONE = 0;
  public static final int MASK_ID_CARD_FRONT = 1;
  public static final int MASK_ID_CARD_BACK = 2;

  public static final int MASK_BANK_CARD = 11;

  private static final String TAG = CardMaskView.class.getSimpleName();

  /**
   * Black at partial alpha, painted over the whole view before the hole is erased.
   */
  private int backgroundColor = Color.parseColor("#64000000");
  private Path maskPath;
  /**
   * Bounds of the transparent hole; they stay all-zero until the first onSizeChanged.
   */
  private Rect maskRect;
  private Paint clearPaint;
  private Paint borderPaint;
  private Drawable hintDrawable;
  private Paint textPaint;

  private String hintText;
  private int viewWidth;
  private int viewHeight;

  @IntDef({
      MASK_NONE, MASK_ID_CARD_FRONT, MASK_ID_CARD_BACK,
      MASK_BANK_CARD,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface MaskType {
  }

  private int maskType;

  public CardMaskView(Context context) {
    this(context, null);
  }

  /**
   * Runs on every onDraw because the icon bounds are fractions of maskRect. For example, with left
   * 54 and width 972, the front icon's left edge is 54 + 972 × 0.5974155 ≈ 634.
   */
  private void loadHint() {
    switch (maskType) {
      case MASK_ID_CARD_FRONT:
        hintText = getResources().getString(R.string.pub_identify_take_id_card_front);
        hintDrawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.pub_identify_4_id_card_locator_front, null);
        if (null != hintDrawable) {
          hintDrawable.setBounds(
                  (int) (maskRect.left + maskRect.width() * 0.5974155f),
                  (int) (maskRect.top + maskRect.height() * 0.17405063f),
                  (int) (maskRect.left + maskRect.width() * 0.95725644f),
                  (int) (maskRect.top + maskRect.height() * 0.7531645f));
        }
        break;
      case MASK_ID_CARD_BACK:
        hintText = getResources().getString(R.string.pub_identify_take_id_card_back);
        hintDrawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.pub_identify_4_id_card_locator_back, null);
        if (null != hintDrawable) {
          hintDrawable.setBounds(
                  (int) (maskRect.left + maskRect.width() * 0.050695825f),
                  (int) (maskRect.top + maskRect.height() * 0.07594936f),
                  (int) (maskRect.left + maskRect.width() * 0.24850895f),
                  (int) (maskRect.top + maskRect.height() * 0.41455695f));
        }
        break;
      case MASK_BANK_CARD:
        hintText = getResources().getString(R.string.pub_identify_take_bank_card_front);
        // A bank card gets hint text but no locator icon.
        hintDrawable = null;
        break;
      default:
        // Unknown or MASK_NONE types clear both hints, so onDraw draws only the overlay and
        // border.
        hintText = "";
        hintDrawable = null;
        break;
    }

  }

  private int getTextBaselineOffset(Rect bounds) {
    int offset = 0;
    if (null != bounds) {
      // 获取字体基线偏移
      Paint.FontMetricsInt ptm = textPaint.getFontMetricsInt();
      // 字体高度的一半减去 bottom
      int hOffset = (ptm.bottom - ptm.top) / 2 - ptm.bottom;
      // 垂直方向最终垂直方向偏移 = 字体偏移 + 字体显示区域高度偏移
      offset = hOffset + bounds.height() / 2;
    }
    return offset;
  }

  public CardMaskView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    maskPath = new Path();
    maskType = MASK_NONE;
    // 初始化蒙版中间透明区域 Rect 对象
    initMaskRect();
  }

  private void initMaskRect() {
    maskRect = new Rect();
    // 设置画笔等
    initPaints();
  }

  /**
   * 测量文本的矩形区域, 文本为空时返回空矩形
   */
  private Rect measureTextBounds(String text) {

    Rect bounds = new Rect();
    if (!StringUtils.isEmpty(text)) {
      // 获取字体实际尺寸大小
      textPaint.getTextBounds(text, 0, text.length(), bounds);
    }

    return bounds;
  }

  /**
   * 初始化画笔对象
   */
  private void initPaints() {
    // With a software layer, the CLEAR paint erases only this view's own pixels. The hole
    // therefore shows the views beneath it.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // 绘制遮罩路径时 清除部分画笔对象
    clearPaint = new Paint();
    clearPaint.setAntiAlias(true);
    // CLEAR sets every pixel under the path to fully transparent, whatever the paint colour.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    // 边界画笔
    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(SizeUtils.dp2px(2f));

    // 文字画笔
    textPaint = new Paint();
    textPaint.setColor(Color.WHITE);
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(SizeUtils.sp2px(14));
  }

  /**
   * 创建一个圆角矩形Path
   *
   * @param rect    路径 外切 矩形大小
   * @param rxRatio 水平方向圆角半径
   * @param ryRatio 垂直方向圆角半径
   */
  private void buildMaskPath(Rect rect, float rxRatio, float ryRatio) {
    // Radii are clamped to between 0 and half the side so the straight segments are never
    // negative. For example, width 972 and rx 45 leave a 882 top edge.
    if (rect == null) {
      return;
    }
    maskPath.reset();
    if (rxRatio < 0) {
      rxRatio = 0;
    }
    if (ryRatio < 0) {
      ryRatio = 0;
    }
    int width = rect.width();
    int height = rect.height();

    float rx = width / 2f;
    if (rxRatio > rx) {
      rxRatio = rx;
    }
    float ry = height / 2f;
    if (ryRatio > ry) {
      ryRatio = ry;
    }


    // 矩形 需要绘制区域减去 两倍 rxRatio 两倍 ryRatio 的大小
    float rectWidth = width - 2 * rxRatio;
    float rectHeight = height - 2 * ryRatio;

    // Starts on the right edge one corner radius below the top, then goes counter-clockwise. Each
    // corner is a quadratic curve whose control point is the rectangle's actual corner.
    maskPath.moveTo(rect.right, rect.top + ryRatio);
    // 右上角
    maskPath.rQuadTo(0, -ryRatio, -rxRatio, -ryRatio);
    maskPath.rLineTo(-rectWidth, 0);
    // 左上角
    maskPath.rQuadTo(-rxRatio, 0, -rxRatio, ryRatio);
    maskPath.rLineTo(0, rectHeight);
    // 左下角
    maskPath.rQuadTo(0, ryRatio, rxRatio, ryRatio);
    maskPath.rLineTo(rectWidth, 0);
    // 右下角
    maskPath.rQuadTo(rxRatio, 0, rxRatio, -ryRatio);
    maskPath.rLineTo(0, -rectHeight);
    // 关闭绘制路径
    maskPath.close();
  }

  public Rect getRect(){
    // Returns the live rect, so a caller that changes it also moves the hole on the next draw.
    return maskRect;
  }

  @Override
  public void onDraw(Canvas canvas) {

    // 以背景色 充满整体蒙版画布
    canvas.drawColor(backgroundColor);
    // 构建蒙版 Path
    buildMaskPath(maskRect, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
    // 清除蒙版透明区域 灰色背景
    canvas.drawPath(maskPath, clearPaint);
    // 绘制白色描边线条
    canvas.drawPath(maskPath, borderPaint);

    // 绘制提示图标
    loadHint();
    if (null != hintDrawable) {
      hintDrawable.draw(canvas);
    }

    // 绘制提示文字
    if (!StringUtils.isEmpty(hintText)) {
      // 计算文本矩形
      Rect rect = measureTextBounds(hintText);
      // 获取偏移值
      int offset = getTextBaselineOffset(rect);
      // 绘制的 x y 位置 按照中线位置对齐
      float x = viewWidth / 2f - rect.width() / 2f;
      float y = maskRect.bottom + SizeUtils.dp2px(10) + offset;

      canvas.drawText(hintText, x, y, textPaint);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
    // 计算蒙版透明区域的 Rect 对象
    float ratio = h > w ? 0.9f : 0.72f;
    int rectWidth = (int) (w * ratio);
    // 按照 身份证 620 * 400比例 来 绘制 镂空区域 宽高

    final int rectHeight = rectWidth * 400 / 620;
    int left = (w - rectWidth) / 2;
    int top = (h - rectHeight) / 2;
    maskRect.left = left;
    maskRect.top = top;
    maskRect.right = rectWidth + left;
    maskRect.bottom = rectHeight + top;

  }


  /* 更新 遮罩区域类型 */
  public void setMaskType(@MaskType int type) {
    this.maskType = type;
    // 重新绘制
    postInvalidate();
  }

}
