/*
 * Animates a 5 by 5 grid of heights as cosine waves, each cell advancing its own phase one degree
 * per refresh call; getAlturas returns 0 everywhere until the first refresh.
 */
package drowning.zebra.world;

import drowning.zebra.bricks.FastMath;

public class LavaMovement{
	int xtam=5,ytam=5;
	public float alturas[][];
	public float angulos[][];
	
	
	

	public LavaMovement(){
		int i,j;		
		alturas	=new float[xtam][ytam];
		angulos	=new float[xtam][ytam];
	
		for (i=0;i<xtam;i++){
			for (j=0;j<ytam;j++){
				alturas[i][j]=0;
				// Phase offset of 90 degrees per step in i or j, so cell (0,0) starts at height 5
				// and (1,0) at 0.
				angulos[i][j]=i*90+j*90;
			}
		}		
		
	}

	public void refresh() {
		int i,j;
		for (i=0;i<xtam;i++){
			for (j=0;j<ytam;j++){
				// Uses the angle before it is incremented, giving heights from -5 to 5.
				alturas[i][j]=5*FastMath.cosDeg(angulos[i][j]);
				angulos[i][j]++;
				if (angulos[i][j]>360) angulos[i][j]-=360;
				
			}
		}		
	}
	public float getAlturas(int i,int j) {
		return alturas[i][j];
	}

	public void setAlturas(float[][] alturas) {
		this.alturas = alturas;
	}
	
	
}
