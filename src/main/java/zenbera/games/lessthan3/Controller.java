/*
 * Declares an empty class with no fields or methods.
 */
package zenbera.games.lessthan3;

public class Controller {


}
