package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * Attribute IDs share the 0x7f01 type byte; styleable index arrays refer to these values, so a
 * mismatch with the packaged resources makes attribute lookups read the wrong slot.
 */
public final class R$attr {

	public static final int activeDot = 0x7f01002b;
	public static final int defaultPage = 0x7f010038;
	public static final int dotCount = 0x7f01002a;
	public static final int dotDrawable = 0x7f01002c;
	public static final int dotSpacing = 0x7f01002d;
	public static final int dotType = 0x7f01002f;
	/**
	 * This is an app-local attribute with its own ID, distinct from the platform gravity
	 * attribute.
	 */
	public static final int gravity = 0x7f01002e;
	public static final int inAnimation = 0x7f010031;
	public static final int indicatorGap = 0x7f01003c;
	public static final int indicatorLeft = 0x7f010035;
	public static final int indicatorNor = 0x7f01003a;
	public static final int indicatorRight = 0x7f010036;
	public static final int indicatorSel = 0x7f010039;
	public static final int indicatorSize = 0x7f01003b;
	public static final int outAnimation = 0x7f010032;
	public static final int pageCount = 0x7f010037;
	public static final int sidebuffer = 0x7f010030;
	public static final int subtitleColor = 0x7f010034;
	/**
	 * A local textColor, distinct from the platform attribute of the same name; layouts must use
	 * the app namespace to reach it.
	 */
	public static final int textColor = 0x7f01003e;
	public static final int textSize = 0x7f01003f;
	public static final int titleColor = 0x7f010033;
	public static final int userAgent = 0x7f01003d;
	public static final int ydDescriptionItemViewStyle = 0x7f010017;
	public static final int ydDrawableHeight = 0x7f01000c;
	public static final int ydDrawableItemViewStyle = 0x7f01001c;
	public static final int ydDrawableItemViewStyleDrawable = 0x7f01001e;
	public static final int ydDrawableItemViewStyleText = 0x7f01001d;
	public static final int ydDrawableMargin = 0x7f01000d;
	public static final int ydDrawableWidth = 0x7f01000b;
	public static final int ydItemViewPreferredHalfHeight = 0x7f010012;
	public static final int ydItemViewPreferredHeight = 0x7f010011;
	public static final int ydItemViewPreferredPaddingLeft = 0x7f010013;
	public static final int ydLongTextItemViewStyle = 0x7f010016;
	public static final int ydPageIndicatorStyle = 0x7f010029;
	public static final int ydProgressBarHeight = 0x7f01000f;
	public static final int ydProgressBarMargin = 0x7f010010;
	public static final int ydProgressBarWidth = 0x7f01000e;
	public static final int ydProgressItemViewStyle = 0x7f010019;
	public static final int ydProgressItemViewStyleProgressBar = 0x7f01001b;
	public static final int ydProgressItemViewStyleText = 0x7f01001a;
	public static final int ydSeparatorItemViewPreferredHeight = 0x7f010014;
	public static final int ydSeparatorItemViewStyle = 0x7f010018;
	public static final int ydSubtextItemViewStyle = 0x7f010022;
	public static final int ydSubtextItemViewStyleSubtext = 0x7f010024;
	public static final int ydSubtextItemViewStyleText = 0x7f010023;
	public static final int ydSubtitleItemViewStyle = 0x7f01001f;
	public static final int ydSubtitleItemViewStyleSubtitle = 0x7f010021;
	public static final int ydSubtitleItemViewStyleText = 0x7f010020;
	public static final int ydTextAppearance = 0x7f010006;
	public static final int ydTextAppearanceLarge = 0x7f010007;
	public static final int ydTextAppearanceMedium = 0x7f010008;
	public static final int ydTextAppearanceSeparator = 0x7f01000a;
	public static final int ydTextAppearanceSmall = 0x7f010009;
	public static final int ydTextItemViewStyle = 0x7f010015;
	public static final int ydThumbnailItemViewStyle = 0x7f010025;
	public static final int ydThumbnailItemViewStyleSubtitle = 0x7f010027;
	public static final int ydThumbnailItemViewStyleText = 0x7f010026;
	public static final int ydThumbnailItemViewStyleThumbnail = 0x7f010028;
}
