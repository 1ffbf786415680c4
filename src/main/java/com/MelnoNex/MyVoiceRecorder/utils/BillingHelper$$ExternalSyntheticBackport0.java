package com.MelnoNex.MyVoiceRecorder.utils;

public final class BillingHelper$$ExternalSyntheticBackport0 {
}
