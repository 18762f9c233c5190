package com.example.administrator.game.utile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads images from the server into views. The image is fetched in the background with the
 * client all requests share and set on the main thread, unless the view has been given another
 * url meanwhile (the url is kept as the view's tag). Failures are logged and leave the view as it
 * was.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    public static void load(ImageView view, String url) {
        fetch(view, url, 0);
    }

    /**
     * A GIF is shown as a still image (its first frame).
     */
    public static void loadGif(ImageView view, String url) {
        fetch(view, url, 0);
    }

    /**
     * Shows the image with its corners rounded by radius dp.
     */
    public static void loadRound(ImageView view, int radius, String url) {
        fetch(view, url, DensityUtil.dpToPx(radius));
    }

    private static void fetch(final ImageView view, final String url, final float radius) {
        view.setTag(url);
        if (url == null) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad image url " + url, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "cannot load image " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        byte[] bytes = body.bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (IOException e) {
                    Log.w(TAG, "cannot load image " + url, e);
                    return;
                }
                if (bitmap == null) {
                    Log.w(TAG, "cannot load image " + url + ": HTTP " + response.code() + ", or not an image");
                    return;
                }
                final Bitmap shown = radius > 0 ? round(bitmap, radius) : bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(shown);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap round(Bitmap source, float radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
