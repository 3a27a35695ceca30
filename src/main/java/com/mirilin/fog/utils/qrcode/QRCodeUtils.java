/*
 * Encodes text as a QR code and paints it into a square ARGB_8888 Bitmap. Dark modules take the
 * given color. Light modules take the matching pixel of the background bitmap, or translucent
 * white when there is none.
 */
package com.mirilin.fog.utils.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Hashtable;

public class QRCodeUtils {

    private static int IMAGE_HALFWIDTH = 50;

    /**
     * 生成带颜色的二维码
     *
     * @param color  二维码颜色内容 ARGB
     * @param bitmap 二维码背景图，为空时使用半透明白色底色
     */
    public static Bitmap createColorQrCodeWithLog(String content, int widthPix, int color, Bitmap bitmap) {
        try {

            // Every call rewrites this static field to one tenth of the width, e.g. 500 gives 50.
            IMAGE_HALFWIDTH = widthPix / 10;

            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//字符转码格式
            // Level H is ZXing's highest error-correction level and needs the most modules.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错率


            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix, hst);

            // The pixels are stored row by row at index y * widthPix + x; for widthPix 200, point
            // (3, 2) is index 403.
            int[] pixels = new int[widthPix * widthPix];
            for (int y = 0; y < widthPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color;
                    } else {

                        if (bitmap != null) {
                            // The background bitmap must be at least widthPix on each side,
                            // otherwise getPixel throws.
                            pixels[y * widthPix + x] = bitmap.getPixel(x, y);//设置底色
                        } else {
                            // This color is white with alpha 0x66, about 40% opaque.
                            pixels[y * widthPix + x] = 0x66FFFFFF;
                        }
                    }
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(widthPix, widthPix, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);

            return qrCodeBitmap;
        } catch (WriterException e) {
            // Only a WriterException is caught, and it makes the method return null.
            e.printStackTrace();
        }
        return null;
    }


    public ByteMatrix getMatrix() {

        return null;
    }

}
