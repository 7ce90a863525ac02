package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.Author;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an author name lazily. Kind 0 uses the helper that may return null, any other kind uses
 * the non-null variant.
 */
public final class AuthorLambda implements Function0 {
    public final int kind;
    public final Author author;

    public AuthorLambda(Author author, int i) {
        this.kind = i;
        this.author = author;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SliderItemBoxExtKt.authorNameOrNull(this.author);
            default:
                return SliderItemBoxExtKt.authorNameOf(this.author);
        }
    }
}
