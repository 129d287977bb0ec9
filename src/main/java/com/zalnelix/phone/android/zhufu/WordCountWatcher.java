/*
 * Live word counter for PmConversation: after each text change it renders etPmContent as HTML,
 * strips paragraph tags, counts the words and writes the number into shareWordCount.
 */
package com.zalnelix.phone.android.zhufu;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.zalnelix.phone.android.util.StringUtils;

class WordCountWatcher
implements TextWatcher
{
final PmConversation conversation;

WordCountWatcher(PmConversation conversation)
{
	this.conversation = conversation;
}

@Override
public void afterTextChanged(Editable s)
{
}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
{
}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
{
	// The regex removes <p>, </p> and <p/> tags so they are not counted as words.
	int wordCount = StringUtils.countWords(Html.toHtml(conversation.etPmContent.getText()).replaceAll("</?p/?>", ""));

	conversation.shareWordCount.setText(wordCount+"");
}
}
