/*
 * Holds one Locale and exposes its language and country; getLanguage and getCountry throw
 * NullPointerException if the locale was set to null.
 */
package com.zoho.writer.lib.util;

import java.util.Locale;

public class LocaleInformation
{
  private Locale myLocale;

  public Locale getMyLocale()
  {
    return this.myLocale;
  }

  public void setLocale(Locale myLocale)
  {
    this.myLocale = myLocale;
  }

  public String getLanguage()
  {
    return this.myLocale.getLanguage();
  }

  public String getCountry()
  {
    return this.myLocale.getCountry();
  }

  public LocaleInformation(Locale locale)
  {
    setLocale(locale);
  }
}
