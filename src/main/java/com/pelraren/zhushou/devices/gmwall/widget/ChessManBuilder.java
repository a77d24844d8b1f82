/*
 * Creates piece views on a ChessBoardView and renders the board's pieces into one bitmap. Each
 * build method adds a ChessManView to the board, takes its frame from the piece's bean, and
 * applies it as layout size plus translation. Only buildPicFrame links the piece to the board's
 * occupancy bean. pickBitmapFromChessBoard scales every piece to a fixed 3120 by 1560 canvas. For
 * each piece it draws the frame resource, then the photo, decoded at a sample size from
 * calcuteImSampleSize.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelraren.zhushou.devices.gmwall.bean.ChessBoardBean;
import com.pelraren.zhushou.devices.gmwall.bean.ChessManBean;
import com.pelraren.zhushou.devices.gmwall.bean.LayoutBean;

import java.util.ArrayList;
import java.util.List;

public class ChessManBuilder {

    /**
     * Returns null when there is no board, or when firstFindPosition finds no place for the piece;
     * in that case the view is never added. The IMove callbacks fetch the board's bean on every
     * call, so drags check, fill and clear cells in the same bean that resetAllArea clears.
     */
    public static ChessManView buildPicFrame(Context context, ChessBoardView chessBoardView, int fromX, int fromY, ChessManView.IGesture gesture) {
        if (chessBoardView == null) {
            return null;
        }

        ChessManView chessManView = new ChessManView(context);
        chessManView.create(fromX, fromY, chessBoardView.getCellSize());
        chessManView.setNeedShowBg(true);
        chessManView.setCanDrag(true);
        chessManView.setiMove(new ChessManView.IMove() {
            @Override
            public boolean findPosition(ChessManBean chessManBean) {
                ChessBoardBean chessBoardBean = chessBoardView.getChessBoardBean();
                return chessBoardBean.checkPosition(chessManBean);
            }

            @Override
            public void fillArea(ChessManBean chessManBean) {
                ChessBoardBean chessBoardBean = chessBoardView.getChessBoardBean();
                chessBoardBean.fillArea(chessManBean);
            }

            @Override
            public void resetArea(ChessManBean chessManBean) {
                ChessBoardBean chessBoardBean = chessBoardView.getChessBoardBean();
                chessBoardBean.resetArea(chessManBean);
            }
        });

        chessManView.setiGesture(gesture);

        ChessBoardBean chessBoardBean = chessBoardView.getChessBoardBean();

        boolean find = chessBoardBean.firstFindPosition(chessManView.getChessManBean());

        if (find) {
            chessBoardView.addView(chessManView);
        } else {
            return null;
        }

        float boardMargin = chessBoardView.getDashBoarderSize();
        chessManView.setDashBoardWidth(boardMargin);

        RectF rect = chessManView.getChessManBean().toFrame();

        // The frame rectangle gives the size through layout params and the position through
        // translation.
        chessManView.setLayoutParams(new FrameLayout.LayoutParams((int) rect.width(), (int) rect.height()));
        chessManView.setTranslationX(rect.left);
        chessManView.setTranslationY(rect.top);
        return chessManView;
    }

    /**
     * 按指定位置和格数生成棋子
     *
     * @return
     */
    public static ChessManView buildStaticTemplate(Context context, ChessBoardView chessBoardView, int fromX, int fromY, int xCell, int yCell) {
        if (chessBoardView == null) {
            return null;
        }

        ChessManView chessManView = new ChessManView(context);
        // The size comes from the xCell by yCell span given here. setCanDrag and setiMove are not
        // called, and no occupancy check is made, so the piece is added wherever it is asked for.
        chessManView.create(fromX, fromY, xCell, yCell, chessBoardView.getCellSize());

        chessBoardView.addView(chessManView);

        float boardMargin = chessBoardView.getDashBoarderSize();
        chessManView.setDashBoardWidth(boardMargin);

        RectF rect = chessManView.getChessManBean().toFrame();
        chessManView.setLayoutParams(new FrameLayout.LayoutParams((int) rect.width(), (int) rect.height()));
        chessManView.setTranslationX(rect.left);
        chessManView.setTranslationY(rect.top);
        return chessManView;
    }

    /**
     * 根据图片框生成对应的view对象
     *
     * @param chessBoardView
     * @param layoutBeens
     * @return
     */
    public static List<ChessManView> buildDynamicTemplate(Context context, ChessBoardView chessBoardView, List<LayoutBean> layoutBeens) {
        // A null or empty layout list yields null, not an empty list.
        if (chessBoardView == null || layoutBeens == null || layoutBeens.size() == 0) {
            return null;
        }

        List<ChessManView> list = new ArrayList<>();
        for (LayoutBean layoutBean : layoutBeens) {
            ChessManView chessManView = new ChessManView(context);
            chessManView.create(layoutBean);
            chessBoardView.addView(chessManView);

            LayoutBean fakeFrame = chessManView.getChessManBean().toFrameForFixPos();

            chessManView.setLayoutParams(new FrameLayout.LayoutParams(fakeFrame.getWith(), fakeFrame.getHeight()));
            chessManView.setTranslationX(fakeFrame.getLeft());
            chessManView.setTranslationY(fakeFrame.getTop());
            list.add(chessManView);
        }
        return list;
    }


    /**
     * 从整个棋盘上抠图生成一张大图
     * <p>
     * 先不匹配列宽列高
     *
     * @param chessBoardView
     * @return
     */
    public static Bitmap pickBitmapFromChessBoard(ChessBoardView chessBoardView) {
        if (chessBoardView == null) {
            return null;
        }

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        // Scales board pixels to the output size. Taking the smaller factor keeps the whole board
        // inside the bitmap without distortion. A 1200 by 500 board gives 2.6 and 3.12, so 2.6 is
        // used and the bottom of the bitmap stays empty.
        float horFac = 3120 / (float) chessBoardView.getWidth();
        float verFac = 1560 / (float) chessBoardView.getHeight();
        //计算出图片的缩放比
        float chessFactor = Math.min(horFac, verFac);

        Bitmap bitmap = Bitmap.createBitmap(3120, 1560, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        // Only ChessManView children are drawn; the board's own grid and frame are not part of the
        // image.
        for (int j = 0; j < chessBoardView.getChildCount(); j++) {
            View view = chessBoardView.getChildAt(j);

            if (view instanceof ChessManView) {
                ChessManView chessManView = (ChessManView) view;
                drawItemBitmap(chessBoardView.getContext(), canvas, chessManView, chessFactor, paint);
            }
        }

        return bitmap;
    }

    /**
     * Draws one piece into the shared canvas. Any exception, such as a photo that fails to decode,
     * is caught and printed, so the remaining pieces are still drawn.
     */
    private static void drawItemBitmap(Context context, Canvas canvas, ChessManView chessManView, float chessFactor, Paint paint) {
        try {
            ChessManBean chessManBean = chessManView.getChessManBean();
            View rootView = chessManView.getFrameView();
            float bgCellSize = chessManBean.getCellSize() * chessFactor;

            // itemRect is in cell units, not pixels. A piece at (2, 1) spanning 3 by 2 cells gives
            // left 2, top 1, right 5, bottom 3.
            Rect itemRect = new Rect(chessManBean.getFromX(),
                    chessManBean.getFromY(),
                    chessManBean.getFromX() + chessManBean.getxCell(),
                    chessManBean.getFromY() + chessManBean.getyCell());

            // Scales each cell edge to output pixels, then insets it by the piece's padding,
            // scaled the same way.
            Rect realPosition = new Rect(
                    (int) (itemRect.left * bgCellSize) + (int) (chessManView.getPaddingLeft() * chessFactor),
                    (int) (itemRect.top * bgCellSize) + (int) (chessManView.getPaddingTop() * chessFactor),
                    (int) (itemRect.right * bgCellSize) - (int) (chessManView.getPaddingRight() * chessFactor),
                    (int) (itemRect.bottom * bgCellSize) - (int) (chessManView.getPaddingBottom() * chessFactor));

            //边框加抠出来
            Bitmap backBitmap = BitmapFactory.decodeResource(context.getResources(), chessManView.getFrameResId());
            Rect orignalBackRect = new Rect(0, 0, backBitmap.getWidth(), backBitmap.getHeight());

            canvas.drawBitmap(backBitmap, orignalBackRect, realPosition, paint);

            if (!TextUtils.isEmpty(chessManView.getPhotoPath())) {
                // The photo area is inset again by the frame view's padding, so the photo sits
                // inside the frame art.
                Rect picRect = new Rect(realPosition.left + (int) (rootView.getPaddingLeft() * chessFactor),
                        realPosition.top + (int) (rootView.getPaddingTop() * chessFactor),
                        realPosition.right - (int) (rootView.getPaddingRight() * chessFactor),
                        realPosition.bottom - (int) (rootView.getPaddingBottom() * chessFactor));

                int picWidth = picRect.right - picRect.left;
                int picHeight = picRect.bottom - picRect.top;

                DisplayImageOptions.createSimple();
                Bitmap contentBitmap = resizeBitmap(chessManView.getPhotoPath(), picWidth, picHeight);

                //最简单鲁棒性的 拉伸
                if (picWidth == picHeight) {
                    canvas.drawBitmap(contentBitmap, null, picRect, paint);
                    return;
                }

                //--- 计算原始的 图片 与 放置的目的宽长比
                float factorSrc = contentBitmap.getWidth() / (float) picWidth;
                float factorDst = contentBitmap.getHeight() / (float) picHeight;

                float factor2 = Math.min(factorSrc, factorDst);
                float fakeW = picWidth * factor2;
                float fakeH = picHeight * factor2;

                float left = (contentBitmap.getWidth() - fakeW) / 2;
                float top = (contentBitmap.getHeight() - fakeH) / 2;

                Rect orignalRect = new Rect((int) left, (int) top, (int) fakeW + (int) left, (int) fakeH + (int) top);
                canvas.drawBitmap(contentBitmap, orignalRect, picRect, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, only fills outWidth and outHeight.
     * The second decodes the pixels at the computed inSampleSize and returns null if the file
     * cannot be decoded.
     */
    public static Bitmap resizeBitmap(String srcPicPath, int destWidth, int destHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPicPath, opt);
        opt.inSampleSize = calcuteImSampleSize(opt.outWidth, opt.outHeight, destWidth, destHeight);
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPicPath, opt);
    }


    /**
     * 计算图片解码的采样率
     *
     * @param width
     * @param height
     * @param dstWidth
     * @param dstHeight
     * @return
     */
    private static int calcuteImSampleSize(int width, int height, int dstWidth, int dstHeight) {
        // Doubles the sample size while both sides still exceed the target, then steps back one
        // power of two. If the source exceeds the target on both axes, the decoded image therefore
        // stays larger on both. For 4000 by 3000 into 1000 by 800, the width divided by 4 is no
        // longer above 1000, so 4 halves to 2 and the decode is 2000 by 1500. If either side is
        // already at or below the target, the result is 1.
        int inSampleSize = 1;
        if (width > dstWidth && height > dstHeight) {
            inSampleSize = 2;
            while ((width / inSampleSize) > dstWidth && (height / inSampleSize) > dstHeight) {
                inSampleSize *= 2;
            }
        }

        // 取上一级采样率
        if (inSampleSize > 1) {
            inSampleSize = inSampleSize / 2;
        }

        return inSampleSize;
    }
}
