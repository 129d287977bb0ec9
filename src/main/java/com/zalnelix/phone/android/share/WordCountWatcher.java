/*
 * Keeps the editor's word count label current. On each text change it converts the content field
 * to HTML, counts words with StringUtils.wordCount and shows the number. The before and after
 * callbacks do nothing.
 */
package com.zalnelix.phone.android.share;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.zalnelix.phone.android.util.StringUtils;

class WordCountWatcher
	implements TextWatcher
{
	final ShareEditor editor;

	WordCountWatcher(ShareEditor shareEditor)
	{
		editor = shareEditor;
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
		// The whole content is recounted on every change, so the cost grows with the length of the
		// text.
		int i = StringUtils.wordCount(Html.toHtml(editor.shareContent.getText()).replaceAll("", ""));
		editor.shareWordCount.setText("" + i);
	}
}
