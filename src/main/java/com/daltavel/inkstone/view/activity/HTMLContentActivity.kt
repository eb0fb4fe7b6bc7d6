package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R

/**
 * Hosts the web page fragment (html_content_fragment) for a page URL or a content id, passed in
 * ActivityExtras.HtmlContentExtraKeys.
 */
class HTMLContentActivity : BaseActivity(R.layout.activity_html_content)
