package com.stark.cartoonavatarmaker.lib.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's avatar view: draws the avatar's parts in layer order over the whole
 * view, each tinted with its colour when one is set. It starts with the first built-in body and
 * eyeball, the two kinds an avatar always has.
 */
public class AvatarView extends View {
    private AvatarTemplatePart templatePart = new AvatarTemplatePart();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (AvatarPartType type : new AvatarPartType[]{AvatarPartType.body, AvatarPartType.eyeball}) {
            List<AvatarPartBean> parts = AvatarDataProvider.getAvatarPart(type);
            if (!parts.isEmpty()) templatePart.setPart(type, parts.get(0));
        }
    }

    public void setTemplatePart(AvatarTemplatePart part) {
        templatePart = part.copy();
        invalidate();
    }

    public AvatarTemplatePart getTemplatePart() {
        return templatePart.copy();
    }

    public void updatePart(AvatarPartType type, AvatarPartBean bean) {
        templatePart.setPart(type, bean);
        invalidate();
    }

    public void updateColor(AvatarColorType type, int color) {
        templatePart.setColor(type, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dst.set(0, 0, getWidth(), getHeight());
        for (AvatarPartType type : AvatarPartType.values()) {
            AvatarPartBean bean = templatePart.getPart(type);
            Bitmap bitmap = bean == null ? null : load(bean.getImgUri());
            if (bitmap == null) continue;
            int color = type.colorType == null ? 0 : templatePart.getColor(type.colorType);
            paint.setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
    }

    private Bitmap load(String uri) {
        if (TextUtils.isEmpty(uri)) return null;
        Bitmap bitmap = bitmaps.get(uri);
        if (bitmap == null) {
            try (InputStream in = uri.startsWith(AvatarDataProvider.ASSET_URI)
                    ? getContext().getAssets().open(uri.substring(AvatarDataProvider.ASSET_URI.length()))
                    : getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
            bitmaps.put(uri, bitmap);
        }
        return bitmap;
    }
}
