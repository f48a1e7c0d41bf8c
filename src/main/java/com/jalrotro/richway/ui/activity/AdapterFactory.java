package com.jalrotro.richway.ui.activity;

import d3.StatusBarAdapter;

import z4.Lambda;

import y4.Function0;

/**
 * Zero-argument factory. Each invoke() builds a new StatusBarAdapter, so callers that need one
 * shared adapter must cache it.
 */
public final class AdapterFactory extends Lambda implements Function0 {
   public static final AdapterFactory instance = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public final StatusBarAdapter invoke() {
      return new StatusBarAdapter();
   }
}
