package flc.ast.utils;

/**
 * Extra data of a sort-tab resource, the type SortFragment asks the API to parse it into. No screen
 * reads any of it, so it declares no fields.
 */
public class MyStkResMovieExtra {
}
