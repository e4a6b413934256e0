// Stand-in for the JSON library's value type, which can't be had here; this project only passes it along.
package dave.json;

public interface JsonValue {
}
