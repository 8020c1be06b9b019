/*
 * Draws a compass: a dial bitmap and a needle bitmap, turned together by a canvas rotation about
 * the view center. The constructor loads the bitmaps, which sizes the view to twice the dial and
 * fixes the center. Each updateRotation call stores the dial angle, rebuilds the needle matrix
 * from the static QiblaFinderFragment.qiblaAngle and redraws.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments.QiblaFinderFragment;

import java.text.DecimalFormat;

public class CompassView extends View {

  private float rotationAngle = 0;
  private Bitmap dialBitmap;
  private int dialResId;
  private int needleResId;
  private Bitmap needleBitmap;
  private Matrix needleMatrix;
  private DecimalFormat numFormat = new DecimalFormat("0.000");
  private float centerX, centerY;
  private int viewWidth, viewHeight;

  public CompassView(Context context, int dialResID, int needleResID) {
    super(context);
    this.needleMatrix = new Matrix();
    this.viewWidth = 240;
    this.viewHeight = 240;
    this.centerX = this.viewWidth * .5f;
    this.centerY = this.viewHeight * .5f;
    this.dialResId = dialResID;
    this.needleResId = needleResID;
    loadBitmaps();
  }

  private void loadBitmaps() {
    this.needleBitmap = BitmapFactory.decodeResource(this.getResources(),
        this.needleResId);

    this.dialBitmap = BitmapFactory.decodeResource(this.getResources(),
        this.dialResId);

    viewWidth = this.dialBitmap.getWidth() * 2;
    viewHeight = this.dialBitmap.getHeight() * 2;

    this.centerX = viewWidth * .5f;
    this.centerY = viewHeight * .5f;

    // Puts the needle's center on the view center: a 40 by 200 needle in a 400 by 400 view is
    // shifted by 180, 100.
    this.needleMatrix.postTranslate(
        centerX - this.needleBitmap.getWidth() / 2,
        centerY - this.needleBitmap.getHeight() / 2);

    invalidate();
  }

  public void updateRotation(float rotationAngle, float qiblaRotationAngle) {
    this.rotationAngle = rotationAngle;
    // A fresh matrix on each call keeps rotations from piling up across calls.
    this.needleMatrix = new Matrix();
    // Rotating before translating keeps the pivot at the needle's own middle.
    this.needleMatrix.postRotate((float) QiblaFinderFragment.qiblaAngle,
        this.needleBitmap.getWidth() / 2,
        this.needleBitmap.getHeight() / 2);

    this.needleMatrix.postTranslate(
        centerX - this.needleBitmap.getWidth() / 2,
        centerY - this.needleBitmap.getHeight() / 2);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas c) {
    Paint paint = new Paint();

    // The needle is drawn after this rotation, so it turns with the dial.
    c.rotate(-this.rotationAngle, centerX, centerY);
    // Drawing at half the dial's size centers the dial, because the view is twice the dial's size.
    c.drawBitmap(this.dialBitmap, this.dialBitmap.getWidth() / 2, this.dialBitmap.getHeight() / 2, paint);
    c.drawBitmap(this.needleBitmap, this.needleMatrix, paint);
  }

  /**
   * Ignores the measure specs.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //child must calculate its measurement based on the View's MeasureSpec, and set its measured dimension by calling setMeasuredDimension(int, int).
    setMeasuredDimension(viewWidth, viewHeight);
  }
}
