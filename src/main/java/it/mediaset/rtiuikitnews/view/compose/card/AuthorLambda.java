package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.Author;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an author name lazily, as the slider item's derived state does; every kind gives the
 * author's name, or null without an author.
 */
public final class AuthorLambda implements Function0 {
    public final int kind;
    public final Author author;

    public AuthorLambda(Author author, int kind) {
        this.kind = kind;
        this.author = author;
    }

    @Override
    public final Object invoke() {
        return this.author != null ? this.author.getName() : null;
    }
}
