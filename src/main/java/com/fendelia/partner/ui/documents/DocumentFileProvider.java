package com.fendelia.partner.ui.documents;

import androidx.core.content.FileProvider;

/**
 * The FileProvider of com.fendelia.partner.provider (downloaded documents); core's authority keeps
 * androidx's own class, and a manifest declares each provider class once.
 */
public class DocumentFileProvider extends FileProvider {
}
