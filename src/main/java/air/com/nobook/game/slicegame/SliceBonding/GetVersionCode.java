/*
 * Prints the fixed version string 1.1.4 when run as a program.
 */
package air.com.nobook.game.slicegame.SliceBonding;

public class GetVersionCode {
	
	public GetVersionCode(){
		
	}
	
	public static void main(String[] args){
		System.out.println("1.1.4");
	}

}
