package com.qualerix.mobile.lib.xbase.device;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.device.Accent;

import java.util.List;

/**
 * The JSON type of a TTS accent list ("ttsList").
 */
final class AccentListTypeToken extends TypeToken<List<Accent>> {
}
