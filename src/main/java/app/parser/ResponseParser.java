package app.parser;

import app.error.ApiException;

/** Turns the body of a signed API reply into a result object. */
public interface ResponseParser<T> {
    T parse(String response) throws ApiException;
}
