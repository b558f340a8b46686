package app.bitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Bitmap操作类
 */
public class BitmapUtils
{
    /**
     * 获得比例缩放值
     * @param options 选项
     * @param reqWidth 目标宽
     * @param reqHeight 目标高
     * @return int
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Stays 1 when the image already fits both requested sizes, so small sources are never
        // subsampled.
        if(height > reqHeight || width > reqWidth)
        {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: 1000x800 source for 300x200 gives round(4.0)=4 and round(3.33)=3, and the
            // smaller ratio 3 is taken.
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 修改明度
     * @param color int
     * @param fraction float
     * @return int
     */
    public static int changeLum(int color, float fraction)
    {
        float[] rgb = new float[] {Color.red(color), Color.green(color), Color.blue(color)};
        for(int i = 0; i < rgb.length; i++)
        {
            float scaled = rgb[i] * fraction;// 改变明度
            // Averages the scaled channel with the channel shifted by (fraction-1)*255. Fraction 1
            // leaves it unchanged; channel 100 with fraction 1.2 gives (51+100+120)/2 = 135.5.
            rgb[i] = ((fraction - 1) * 255 + rgb[i] + scaled) / 2.0f;// 显示效果均衡
            // Fractions far from 1 push channels outside 0..255, so clamp before building the
            // color.
            rgb[i] = Math.max(0, Math.min(255, rgb[i]));
        }
        return Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
    }

    /**
     * 获得解析后的bitmap
     * @param reqWidth 目标宽
     * @param reqHeight 目标高
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight)
    {
        return decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight, false);
    }

    /**
     * 获得解析后的bitmap
     * @param reqWidth 目标宽
     * @param reqHeight 目标高
     * @return Bitmap
     */
    @SuppressLint("NewApi")
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight, boolean mutable)
    {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth/outHeight without allocating pixels, which
        // calculateInSampleSize needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inDither = true;
        // Must be reset, otherwise the second decode returns no pixels either.
        options.inJustDecodeBounds = false;
        if(mutable)
        {
            options.inMutable = mutable;
        }
        Bitmap bmp = BitmapFactory.decodeResource(res, resId, options);
        // A resource that is no bitmap decodes to null, and so does the result.
        if(bmp == null)
            return null;
        // Stretches to exactly reqWidth x reqHeight and ignores aspect ratio; sampling only
        // reduces the decode cost.
        Bitmap rl = Bitmap.createScaledBitmap(bmp, reqWidth, reqHeight, false);
        if(mutable && !rl.isMutable())
        {
            // getConfig can be null, so fall back to ARGB_8888 for the mutable copy.
            rl = rl.copy(rl.getConfig() != null ? rl.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        return rl;
    }
    
    /**
     * 安全获取缩放的bitmap
     * @param context 上下文
     * @param id 资源id
     * @param w 目标宽
     * @param h 目标高
     * @param f 是否等比缩放
     * @return 缩放后的bitmap, 资源无法解析时为null
     */
    public static Bitmap getScaledBitmap(Context context, int id, int w, int h, boolean f)
    {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), id);
        // Null when the resource cannot be decoded as a bitmap.
        return b != null ? getScaledBitmap(b, w, h, f) : null;
    }
    
    /**
     * 缩放位图
     * @param b 源位图
     * @param w 目标宽
     * @param h 目标高
     * @param f 是否等比缩放
     * @return 缩放后的位图
     */
    public static Bitmap getScaledBitmap(Bitmap b, int w, int h, boolean f)
    {
        final int sw = b.getWidth();
        final int sh = b.getHeight();
        // Returns the source instance itself, not a copy, when no scaling is needed; proportional
        // mode also skips when one side matches and the other already fits.
        if(w == sw && h == sh || f && (w == sw && h >= sh || w >= sw && h == sh)) return b;
        final float ww = (float) w / sw;
        final float wh = (float) h / sh;
        final Matrix m = new Matrix();
        if(f)
        {
            // Smaller ratio keeps the whole image inside w x h; 200x100 into 100x100 gives s=0.5
            // and a 100x50 result.
            float s = Math.min(wh, ww);
            m.postScale(s, s);
        }
        else
        {
            m.postScale(ww, wh);
        }
        return Bitmap.createBitmap(b, 0, 0, sw, sh, m, false);
    }
    
    /**
     * 混合颜色
     * @param colors 颜色数组
     * @param fractions 比例
     * @return 混合后的颜色
     */
    public static int mixColors(int[] colors, float[] fractions)
    {
        float a = 0;
        float r = 0;
        float g = 0;
        float b = 0;
        // fractions needs at least colors.length entries; weights summing to 1 keep every channel
        // within 0..255, and casts truncate.
        for(int i = 0; i < colors.length; i++)
        {
            r += Color.red(colors[i]) * fractions[i];
            g += Color.green(colors[i]) * fractions[i];
            b += Color.blue(colors[i]) * fractions[i];
            a += Color.alpha(colors[i]) * fractions[i];
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
    
    /**
     * 获得亮度
     * @param color 颜色
     * @return 亮度(0~1)
     */
    public static float getLum(int color)
    {
        float[] n = new float[] {Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f};
        // Weights sum to 1, so the result stays in 0..1.
        return n[0] * 0.299f + n[1] * 0.587f + n[2] * 0.114f;
    }
    
    /**
     * 获得某个角度的翻转图片
     * @param angel 角度
     * @param b 纹理
     * @param d 深度
     * @param c 颜色(from,to)
     * @param h 水平翻转
     * @return 翻转后的图片
     */
    public static Bitmap getFlippedBitmap(double angel, Bitmap[] b, int d, int[] c, boolean h)
    {
        Paint p = new Paint();
        int w = Math.max(b[0].getWidth(), b[1].getWidth());
        int he = Math.max(b[0].getHeight(), b[1].getHeight());
        // Angle is in radians; the thickness shows as sin(angle)*d pixels along the flip axis.
        int g = (int) (Math.sin(angel) * d);
        if(h)
        {
            w = Math.abs((int) (Math.cos(angel) * w));
        }
        else
        {
            he = Math.abs((int) (Math.cos(angel) * he));
        }
        // Past a right angle the texture order swaps, so b[1] is drawn first at offset g and b[0]
        // last.
        int mt = angel >= Math.PI / 2 ? 1 : 0;
        // Canvas is widened by g along the flip axis to hold the thickness band.
        Bitmap c0 = h ? Bitmap.createBitmap(g + w, he, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(w, g + he, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(c0);
        // 一面
        if(w > 0 && he > 0)
        {
            Bitmap b0 = getScaledBitmap(b[mt], w, he, false);
            if(h)
            {
                cv.drawBitmap(b0, mt * g, 0, p);
            }
            else
            {
                cv.drawBitmap(b0, 0, mt * g, p);
            }
        }
        // 厚度
        if(g > 0)
        {
            if(h)
            {
                p.setColor(c[0]);
                // Band is split into two halves colored c[0] then c[1]; w=100, g=20 gives 50..60
                // and 60..70.
                cv.drawRect(w / 2, 0, (w + g) / 2, he, p);
                p.setColor(c[1]);
                cv.drawRect((w + g) / 2, 0, w / 2 + g, he, p);
            }
            else
            {
                p.setColor(c[0]);
                cv.drawRect(0, he / 2, w, (he + g) / 2, p);
                p.setColor(c[1]);
                cv.drawRect(0, (he + g) / 2, w, he / 2 + g, p);
            }
        }
        // 另一面
        if(w > 0 && he > 0)
        {
            // Drawn last so this face lies over the thickness band.
            int bi = 1 - mt;
            Bitmap b1 = getScaledBitmap(b[bi], w, he, false);
            if(h)
            {
                cv.drawBitmap(b1, (bi) * g, 0, p);
            }
            else
            {
                cv.drawBitmap(b1, 0, bi * g, p);
            }
        }
        return c0;
    }
    
    /**
     * 将dp值转化为px值
     * @param dpi dp
     * @return int
     */
    public static int dpi2px(Context c, int dpi)
    {
        try 
        {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, c.getResources().getDisplayMetrics());
        }
        catch(Exception e)
        {
            // On any failure the dp value is returned unconverted.
            return dpi;
        }
    }
}
