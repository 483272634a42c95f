/*
 * Declares no methods; ParserBinder, ReaderBinder and ResponseBinder each keep one as stream.
 */
package core;

public interface Stream {
}
