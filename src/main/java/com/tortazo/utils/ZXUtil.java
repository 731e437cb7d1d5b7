package com.tortazo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes over zxing: text to a black-on-white bitmap, a logo in its middle, and a bitmap back to
 * its text.
 */
public class ZXUtil
{
	/**
	 * The logo takes this fraction of the code's width; level H still reads with it covered.
	 */
	private final static float LOGO_SCALE = 0.2f;

	/**
	 * Encodes content (UTF-8) as a width x height QR code. Returns null when zxing cannot encode
	 * it, e.g. for empty content.
	 */
	public static Bitmap generateBitmap(String content, int width, int height)
	{
		Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try
		{
			matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
		} catch (WriterException | IllegalArgumentException e)
		{
			e.printStackTrace();
			return null;
		}
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * A copy of qrcode with logo drawn centred on it. Without a logo the code is returned as is.
	 */
	public static Bitmap addLogo(Bitmap qrcode, Bitmap logo)
	{
		if (qrcode == null || logo == null)
		{
			return qrcode;
		}
		int width = qrcode.getWidth();
		int height = qrcode.getHeight();
		int logoWidth = (int) (width * LOGO_SCALE);
		int logoHeight = logo.getWidth() == 0 ? 0 : logoWidth * logo.getHeight() / logo.getWidth();
		Bitmap bitmap = qrcode.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		int left = (width - logoWidth) / 2;
		int top = (height - logoHeight) / 2;
		canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
		return bitmap;
	}

	/**
	 * The text of the QR code in bitmap, or null when it holds none that can be read.
	 */
	public static String read(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try
		{
			return new QRCodeReader().decode(binaryBitmap, hints).getText();
		} catch (ReaderException e)
		{
			return null;
		}
	}
}
