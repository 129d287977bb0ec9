/*
 * Turns chat text into styled text. Bracketed tokens that match a known emotion become inline
 * images, and @mentions and #topics become clickable spans. The emotion table is filled from the
 * chat_emos string array the first time any public method runs. Its keys drive both the parsing
 * and the picker list from getEmojiList. Decoded emotion bitmaps are shrunk and kept in a shared
 * LruCache keyed by token.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.zalnelix.phone.android.plugin.chat.data.BitmapScaler;
import com.zalnelix.phone.android.plugin.chat.data.ImageLoader;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionParser
{
      // 匹配 #话题#、@提及 和 [表情]
      static final Pattern                                  emojiPattern;
      /**
       * Passed to BitmapScaler.scale as 48 * 2 / 3 = 32, and also used as the cache capacity, so
       * at most 48 scaled bitmaps stay strongly held.
       */
      static final int                                      emojiSize;
      private static final LruCache                         bitmapCache;
      /**
       * Maps each bracketed token such as "[name]" to the bare name, which serves as the image and
       * drawable resource name. Insertion order is kept, so getEmojiList follows the array order.
       */
      private static final LinkedHashMap                    emojiMap;
      /**
       * Set by ensureInit after the first init, so the resource array is read only once.
       */
      private static boolean                                initialized;
      private static ResourceHelper                         resourceHelper;

      static {
            emojiSize = 48;
            // Has three alternatives: #text# for topics, @text for mentions and [text] for
            // emotions. The text is word characters or characters in the CJK unified ideographs
            // range.
            emojiPattern = Pattern.compile("(#[\\w[\\u4e00-\\u9fa5]]+#)|(@[\\w[\\u4e00-\\u9fa5]]+)|(\\[[\\w[\\u4e00-\\u9fa5]]+?\\])");
            bitmapCache = new LruCache(EmotionParser.emojiSize);
            emojiMap = new LinkedHashMap();
            EmotionParser.initialized = false;
            EmotionParser.resourceHelper = null;
      }

      private EmotionParser()
      {
      }

      public static Bitmap loadEmoji(final Context context, final String emoji)
      {
            ensureInit(context);
            Bitmap result = null;
            // A token not in the table returns null, so unknown bracket text and #topic# text stay
            // plain.
            if (!EmotionParser.emojiMap.containsKey(emoji)) {
                  result = null;
            }
            else {
                  result = (Bitmap) EmotionParser.bitmapCache.get(emoji);
                  if (result == null) {
                        final Bitmap bitmap = ImageLoader.loadBitmap(context, (String) EmotionParser.emojiMap.get(emoji));
                        final Bitmap scaled = BitmapScaler.scale(bitmap, EmotionParser.emojiSize * 2 / 3);
                        // A newly scaled bitmap is cached only after the original is recycled. If
                        // the scaler hands back the same bitmap, it is returned uncached and
                        // loaded again on the next call.
                        if (scaled != bitmap) {
                              bitmap.recycle();
                              EmotionParser.bitmapCache.put(emoji, scaled);
                              result = scaled;
                        }
                        else {
                              result = bitmap;
                        }
                  }
            }
            return result;
      }

      public static SpannableStringBuilder buildSpannable(final Context context, final CharSequence text)
      {
            ensureInit(context);
            final SpannableStringBuilder result = new SpannableStringBuilder(text);
            final Matcher matcher = EmotionParser.emojiPattern.matcher(text);
            while (matcher.find()) {
                  final int start = matcher.start();
                  final int end = matcher.end();
                  final String name = matcher.group();
                  if (name.startsWith("@")) {
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text typed at either
                        // edge joins the mention. There is no hashtag branch here, so #topic# goes
                        // to loadEmoji, finds no entry and gets no span.
                        result.setSpan((Object) new MentionSpan(name), start, end, 18);
                  }
                  else {
                        final Bitmap emoji = loadEmoji(context, name);
                        if (emoji != null) {
                              result.setSpan((Object) new ImageSpan(context, emoji, 0), start, end, 18);
                        }
                  }
            }
            return result;
      }

      public static void init(final Context context)
      {
            EmotionParser.resourceHelper = ResourceHelper.getInstance(context);
            final String[] names = context.getResources().getStringArray(EmotionParser.resourceHelper.getResourceId("array", "chat_emos"));
            // Each array name becomes the key "[name]". A duplicate name overwrites the value but
            // keeps its first position. One fixed extra entry is added after the array.
            for (final String str : names) {
                  EmotionParser.emojiMap.put("[" + str + "]", str);
            }
            EmotionParser.emojiMap.put("[taobao]", "taobao");
      }

      public static SpannableString parseSpannable(final Context context, final CharSequence text)
      {
            ensureInit(context);
            final SpannableString result = new SpannableString(text);
            final Matcher matcher = EmotionParser.emojiPattern.matcher(text);
            while (matcher.find()) {
                  final int start = matcher.start();
                  final int end = matcher.end();
                  final String name = matcher.group();
                  if (name.startsWith("@")) {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so, unlike in
                        // buildSpannable, these spans do not grow when text is inserted at their
                        // edges.
                        result.setSpan((Object) new MentionSpan(name), start, end, 33);
                  }
                  else if (name.startsWith("#")) {
                        result.setSpan((Object) new HashTagSpan(name), start, end, 33);
                  }
                  else {
                        final Bitmap emoji = loadEmoji(context, name);
                        if (emoji != null) {
                              result.setSpan((Object) new ImageSpan(context, emoji, 0), start, end, 33);
                        }
                  }
            }
            return result;
      }

      public static List getEmojiList(final Context context)
      {
            ensureInit(context);
            final List result = new ArrayList();
            // For example, a key "[smile]" yields image set to the drawable id named "smile" and
            // text set to "[smile]".
            for (final Object key : EmotionParser.emojiMap.keySet()) {
                  final String name = (String) key;
                  final HashMap<String, Object> emoji = new HashMap<String, Object>();
                  emoji.put("image", EmotionParser.resourceHelper.getResourceId("drawable", (String) EmotionParser.emojiMap.get(name)));
                  emoji.put("text", name);
                  result.add(emoji);
            }
            return result;
      }

      private static void ensureInit(final Context context)
      {
            // The flag is set only after init returns, so an init that throws is tried again on
            // the next call.
            if (!EmotionParser.initialized) {
                  init(context);
                  EmotionParser.initialized = true;
            }
      }
}
