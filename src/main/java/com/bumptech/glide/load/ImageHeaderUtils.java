package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Utils for {@link ImageHeaderParser}.
 */
public final class ImageHeaderUtils {

    /**
     * Returns the orientation found by the first parser that finds one, or
     * {@link ImageHeaderParser#UNKNOWN_ORIENTATION} if none does.
     */
    public static int getOrientation(ArrayPool byteArrayPool,
                                     InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        // A null stream yields UNKNOWN_ORIENTATION without asking any parser.
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Every parser must start at the same header bytes, so the stream needs mark and reset; a
        // stream without them is wrapped.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 * 1024 * 1024 = 5242880 bytes; a parser reading further than this before returning can
        // make the reset below fail.
        is.mark(5 * 1024 * 1024);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result;
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Resetting in finally puts the next parser back at the mark even if this one
                // throws; if reset itself throws, that exception replaces the parser's.
                is.reset();
            }
            // The first known result wins, so list order sets parser priority.
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Determines the type of image held in `bb` (e.g. GIF, JPEG and
     * so on) using the parsers in `parsers`.
     *
     * @see ImageHeaderParser#getType(ByteBuffer)
     */
    public static ImageHeaderParser.ImageType getImageType(
            List<ImageHeaderParser> parsers, ByteBuffer bb) throws IOException {
        // A null buffer yields UNKNOWN without asking any parser.
        if (bb == null) {
            return ImageType.UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;

            try {
                type = parser.getType(bb);
            } finally {
                ByteBufferUtil.rewind(bb);
            }

            // As above, the first parser that returns a known type decides.
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * Determines the type of image referenced by `is` (e.g. GIF, JPEG and
     * so on) using the parsers in `parsers`.
     *
     * @param byteArrayPool An {@link ArrayPool} to recycle byte buffers used while determining the
     *                      type.
     * @see ImageHeaderParser#getType
     */
    public static ImageHeaderParser.ImageType getImageTypeFromStream(ArrayPool byteArrayPool,
                                                                     InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark far enough ahead that every parser can read its header before the stream is reset.
        is.mark(5242880);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                // Reset runs even when getType throws, so every parser reads from the marked
                // start.
                is.reset();
            }

            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
