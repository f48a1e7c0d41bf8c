package com.jalrotro.richway.ui.activity;

import app.list.StatusBarAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory. Each invoke() builds a new, empty StatusBarAdapter, so callers that need
 * one shared adapter must cache it.
 */
public final class AdapterFactory extends Lambda<StatusBarAdapter> implements Function0<StatusBarAdapter> {
   public static final AdapterFactory instance = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public final StatusBarAdapter invoke() {
      return new StatusBarAdapter(new ArrayList<>());
   }
}
