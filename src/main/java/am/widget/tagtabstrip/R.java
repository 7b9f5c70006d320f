package am.widget.tagtabstrip;

public final class R {
    public static final class attr {
        public static final int ttsDrawable=0x7f0101af;

        public static final int ttsDrawablePadding=0x7f0101b0;

        public static final int ttsScale=0x7f0101b1;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a TagTabStrip.
         * 
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link R.attr#ttsDrawable am.widget.tagtabstrip:ttsDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link R.attr#ttsDrawablePadding am.widget.tagtabstrip:ttsDrawablePadding}</code></td><td></td></tr>
         * <tr><td><code>{@link R.attr#ttsScale am.widget.tagtabstrip:ttsScale}</code></td><td></td></tr>
         * </table>
         * @see #TagTabStrip_ttsDrawable
         * @see #TagTabStrip_ttsDrawablePadding
         * @see #TagTabStrip_ttsScale
         */
        public static final int[] TagTabStrip = {
                0x7f0101af, 0x7f0101b0, 0x7f0101b1
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#ttsDrawable}
         * attribute's value can be found in the {@link #TagTabStrip} array.
         *
         * <p>Attribute name: ttsDrawable
         */
        public static final int TagTabStrip_ttsDrawable = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ttsDrawablePadding}
         * attribute's value can be found in the {@link #TagTabStrip} array.
         *
         * <p>Attribute name: ttsDrawablePadding
         */
        public static final int TagTabStrip_ttsDrawablePadding = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ttsScale}
         * attribute's value can be found in the {@link #TagTabStrip} array.
         *
         * <p>Attribute name: ttsScale
         */
        public static final int TagTabStrip_ttsScale = 2;
    }
};
