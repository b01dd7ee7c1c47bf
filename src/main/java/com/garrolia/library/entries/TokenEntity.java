package com.garrolia.library.entries;

import com.bralelix.commonlibrary.api.CommonTokenEntity;

/**
 * The OAuth token answer as the garrolia helpers read it; the same JSON as CommonTokenEntity.
 */
public class TokenEntity extends CommonTokenEntity {
}
