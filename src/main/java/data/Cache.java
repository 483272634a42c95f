/*
 * Declares no methods; ParserBinder, ReaderBinder and WidgetBinder each keep one as cache.
 */
package data;

public interface Cache {
}
