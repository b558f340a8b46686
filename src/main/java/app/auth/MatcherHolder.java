/*
 * Holds a java.util.regex.Matcher as a BaseMatcher; a null matcher is rejected with
 * NullPointerException at construction.
 */
package app.auth;

import java.util.Objects;
import java.util.regex.Matcher;

public final class MatcherHolder extends BaseMatcher {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        Objects.requireNonNull(matcher);
        this.matcher = matcher;
    }
}
